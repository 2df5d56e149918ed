/*
 * Loads the member's bank cards with the stored token and shows them in a list for picking. A tap
 * returns the card's id, bank name, icon and tail number to the caller with result code 29 and
 * closes the screen. An empty card list leads to the add-card screen instead, and a "token失效"
 * (token expired) error sends the user to login.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.view.MemberView.CardListView;
import cn.cyrivo.ancientart_android.base.BaseTitleBarActivity;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.model.BankCardVo;
import cn.cyrivo.ancientart_android.model.MemberCardListResponse;
import cn.cyrivo.ancientart_android.presenter.MemberCardListPresenter;
import cn.cyrivo.ancientart_android.ui.account.LoginActivity;
import cn.cyrivo.ancientart_android.ui.adapter.BankCardAdapter;
import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;

import com.evlador.library.callback.ApiException;
import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class ChooseBankcardActivity extends BaseTitleBarActivity implements CardListView{
    private ListView listView;
    private BankCardAdapter adapter=null;
    /**
     * Null until the presenter answers; until then the list has no adapter and no rows to tap.
     */
    private List<BankCardVo> bankCards=null;
    private UserInfoXML userInfo;

    @Override
    public MemberCardListPresenter createPresenter() {
        return new MemberCardListPresenter(this);
    }

    @Override
    protected void initTitleBar(HeaderLayout headerLayout) {
        headerLayout.setTitleMode(HeaderLayout.TitleMode.TITLE_LEFT);
        headerLayout.setTitleWithBackButton("选择银行卡", this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choosecard;
    }

    @Override
    public void init() {
        listView=findView(R.id.acc_lv_bankcards);
        userInfo=UserInfoXML.getInstance(this);
        ((MemberCardListPresenter) presenter).loadMemberCards(userInfo.getToken());
    }

    @Override
    public void initViews() {
        // Rows are looked up by position in bankCards, which matches the adapter built from the
        // same list.
        listView.setOnItemClickListener(this::onBankCardSelected);
    }

    /**
     * The card id is turned into a String by appending "", so the caller reads every extra as a
     * String.
     */
    final void onBankCardSelected(AdapterView parent, View view, int position, long id) {
        MobclickAgent.onEvent(this, "CHHOSE_BANKCARD_LVITEM");
        Intent bankCard=new Intent();
        bankCard.putExtra("bankId",bankCards.get(position).getBankCardId()+"");
        bankCard.putExtra("bankName",bankCards.get(position).getBankName());
        bankCard.putExtra("bankIcon",bankCards.get(position).getBankIcon());
        bankCard.putExtra("tailNum",bankCards.get(position).getTailNumber());
        setResult(29, bankCard);
        finish();
    }

    @Override
    public void showCardList(MemberCardListResponse response) {
        bankCards=response.getBankCardVoList();
        // With no cards it shows a toast and opens the add-card screen, but this screen stays open
        // underneath with an empty list.
        if(bankCards.size()==0){
            ToastUtil.showShort("您还没有添加银行卡，请先添加");
            ActivityNavigator.start(this, AddBankcardActivity.class);
        }else {
            adapter = new BankCardAdapter(this, bankCards);
            listView.setAdapter(adapter);
        }
    }

    @Override
    public void showError(ApiException e){
        // Only this exact message forces a login; any other error goes to the base class handling.
        if("token失效".equals(e.message)){
            ToastUtil.showShort(R.string.force_logout);
            ActivityNavigator.start(this, LoginActivity.class);
            finish();
        }else
            super.showError(e);
    }
}
