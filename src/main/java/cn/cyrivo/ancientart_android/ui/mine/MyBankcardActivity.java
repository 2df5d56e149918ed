/*
 * Lists the member's bank cards and lets the member unbind one. init requests the cards with the
 * user token and builds the adapter while bankCards is still null; showCardList later hands the
 * loaded list to the adapter. A delete from the adapter sends an unbind request, and unbindPending
 * and selectedPosition carry that request's state to showCardUnbound, which removes the row, or to
 * showError, which only clears the flag. Adding a card opens AddBankcardActivity and closes this
 * screen.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BaseTitleBarActivity;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.model.BankCardVo;
import cn.cyrivo.ancientart_android.model.MemberCardListResponse;
import cn.cyrivo.ancientart_android.model.MemberCardUnBindResponse;
import cn.cyrivo.ancientart_android.presenter.MemberCardPresenter;
import cn.cyrivo.ancientart_android.ui.account.LoginActivity;
import cn.cyrivo.ancientart_android.ui.adapter.BankCardRecycleViewAdapter;
import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;
import cn.cyrivo.ancientart_android.ui.widget.RecyclerViewItemDecoration;
import cn.cyrivo.ancientart_android.view.MemberView;

import com.evlador.library.callback.ApiException;
import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MyBankcardActivity extends BaseTitleBarActivity implements MemberView.CardUnbindView {

    // UI references.
    private RecyclerView cardList;
    private LinearLayout addCardLayout;

    private UserInfoXML userInfo;
    /**
     * Index of the row whose unbind is in flight; it is only meaningful while unbindPending is
     * true.
     */
    private int selectedPosition;
    private boolean unbindPending = false;
    /**
     * Stays null until showCardList runs. showCardUnbound removes from this list by index, so it
     * must already hold the loaded cards.
     */
    private List<BankCardVo> bankCards = null;
    private BankCardRecycleViewAdapter adapter = null;


    @Override
    public MemberCardPresenter createPresenter() {
        return new MemberCardPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mybankcard;
    }

    @Override
    protected void initTitleBar(HeaderLayout mHeaderLayout) {
        mHeaderLayout.setTitleMode(HeaderLayout.TitleMode.TITLE_LEFT);
        mHeaderLayout.setTitleWithBackButton("我的银行卡", this);
    }

    @Override
    public void init() {
        cardList = findView(R.id.mcard_lv_cards);
        addCardLayout = findView(R.id.mcard_lv_addcard);

        userInfo = UserInfoXML.getInstance(this);

        ((MemberCardPresenter)presenter).loadMemberCards(userInfo.getToken());

        cardList.setItemAnimator(new DefaultItemAnimator());
        //设置分割线
        cardList.addItemDecoration(new RecyclerViewItemDecoration(1, 10, getResources().getColor(R.color.gray)));
        cardList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BankCardRecycleViewAdapter(this, bankCards);
        cardList.setAdapter(adapter);
    }


    @Override
    public void initViews() {
        adapter.setListener(new BankCardRecycleViewAdapter.CardActionListener() {

            @Override
            public void onCardDelete(BankCardVo card, int position) {
                MobclickAgent.onEvent(MyBankcardActivity.this, "MYBANKCARD_LVITEM");

                // A tap while an earlier unbind is still waiting is logged above but sends no
                // request.
                if (unbindPending) {
                    return;
                }
                long id = card.getBankCardId();
                // The position is remembered so that showCardUnbound removes the same row. Only
                // one pending unbind is tracked; further deletes are ignored until it completes.
                unbindPending = true;
                selectedPosition = position;
                ((MemberCardPresenter)presenter).unbindMemberCard(userInfo.getToken(), id);
            }
        });

        clicks(addCardLayout).doOnNext(this::onAddCardClicked).subscribe(this::openAddCard);
    }

    final void onAddCardClicked(Object value) {
        MobclickAgent.onEvent(this, "MYBANKCARD_ADD_NEW");
    }

    void openAddCard(Object value) {
        ActivityNavigator.startActivity(this, AddBankcardActivity.class);
        // Closing this screen after starting the add screen means it does not stay below that
        // screen in the back stack.
        finish();   //退出
    }


    @Override
    public void showCardList(MemberCardListResponse result) {
        bankCards = result.getBankCardVoList();
        adapter.setCards(bankCards);
    }

    /**
     * Removes the remembered row from both the list and the adapter. For example, unbinding row 2
     * of 4 drops bankCards index 2 and reports item 2 as removed, so the former row 3 now shows as
     * row 2.
     */
    @Override
    public void showCardUnbound(MemberCardUnBindResponse result) {
        unbindPending = false;
        bankCards.remove(selectedPosition);
        adapter.onItemRemoved(selectedPosition);
    }

    @Override
    public void showError(ApiException error) {
        // The flag is cleared before anything else, so after a failed unbind, or any other error,
        // a new delete is accepted again.
        unbindPending = false;
        if ("token失效".equals(error.message)) {
            ToastUtil.showShort(R.string.force_logout);
            ActivityNavigator.startActivity(this, LoginActivity.class);
            finish();
        } else {
            super.showError(error);
        }
    }
}
