/*
 * Takes a recharge amount and sends it with the token to RechargePresenter. A successful order
 * opens PayCenterActivity for a result with request code 20. When it comes back with result 49 and
 * a recharge number is held, the payment record is confirmed. Confirmation shows the pay detail,
 * opens the recharge records, posts RefreshChargeEevent and closes this screen. The amount field
 * is prefilled from the "price" extra, which is stored in the presenter by initExtras and read
 * back in init.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.base.BaseTitleBarActivity;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.model.MemberRechargeResponse;
import cn.cyrivo.ancientart_android.model.PayRecordConfirmResponse;
import cn.cyrivo.ancientart_android.model.event.RefreshChargeEevent;
import cn.cyrivo.ancientart_android.presenter.RechargePresenter;
import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;
import cn.cyrivo.ancientart_android.utils.AmountInputFilter;
import cn.cyrivo.ancientart_android.view.MemberView;

import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.KeyboardUtil;
import com.evlador.library.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class RechargeActivity extends BaseTitleBarActivity implements MemberView.RechargeView {

    /**
     * Type value passed to confirmPayRecord.
     */
    private static final int DEFAULT_TYPE = 0;
    private EditText moneyEdit;
    private EditText accountEdit;
    private UserInfoXML userInfo;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * The "price" key matches the one read in initExtras.
     */
    public static Bundle buildArgs(String price, int intentFlag) {
        Bundle memberRechargeVo = new Bundle();
        memberRechargeVo.putString("price", price);
        memberRechargeVo.putInt("intent flag", intentFlag);
        return memberRechargeVo;
    }

    public RechargePresenter newPresenter() {
        return new RechargePresenter(this);
    }

    @Override
    public void initExtras() {
        // The "msg" extra is optional, and a toast is shown only when it is non-empty. A missing
        // price reaches the presenter as null.
        String showMessage = getIntent().getStringExtra("msg");
        String price = getIntent().getStringExtra("price");
        if (!TextUtils.isEmpty(showMessage)) {
            ToastUtil.showShort(showMessage);
        }
        ((RechargePresenter) presenter).setAmount(price);
    }

    @Override
    protected void initTitleBar(HeaderLayout titleBar) {
        titleBar.setTitleMode(HeaderLayout.TitleMode.TITLE_LEFT_RIGHT);
        // The right-hand image button submits the recharge.
        titleBar.setTitleWithImageButtons("充值", R.drawable.back_icon, R.drawable.icon_yes, this::onBackClicked, this::onSubmitClicked);

    }

    final void onBackClicked() {
        finish();
    }

    /**
     * Relies on userInfo, which is set in init. The text is sent as typed, shaped only by
     * AmountInputFilter.
     */
    final void onSubmitClicked() {
        ((RechargePresenter) presenter).recharge(userInfo.getToken(), moneyEdit.getText().toString());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void init() {
        moneyEdit = (EditText) findView(R.id.recharge_edt_money);
        accountEdit = (EditText) findView(R.id.recharge_edt_account);
        // Reads back the amount that initExtras stored in the presenter.
        moneyEdit.setText(((RechargePresenter) presenter).getAmount());
        userInfo = UserInfoXML.getInstance(this);
        InputFilter[] filters = {new AmountInputFilter()};
        moneyEdit.setFilters(filters);
        ((RechargePresenter) presenter).showMaskedPhone(userInfo.getMobile());
    }

    void onHideKeyboard(Object __) {
        KeyboardUtil.hideKeyboard(this);
    }

    @Override
    public void initViews() {
        // A tap anywhere on the outer layout hides the keyboard.
        this.clicks(findView(R.id.ll_layoutall)).subscribe(this::onHideKeyboard);
    }

    /**
     * Stays empty until showRecharge runs, and onActivityResult confirms only when it is set.
     */
    private String rechargeNo = "";

    @Override
    public void showRecharge(MemberRechargeResponse response) {
        rechargeNo = response.getRechargeNo();
        // Keeps the recharge number for the confirmation step. The result returns under request
        // code 20.
        ActivityNavigator.startActivityForResult(this, PayCenterActivity.class, PayCenterActivity.createArguments(String.valueOf(response.getAmounts()), Long.toString(response.getRechargeId()), rechargeNo, 1, 0, true), 20);
    }

    @Override
    public void showPayRecordConfirm(PayRecordConfirmResponse response) {
        ToastUtil.showShort(response.getPayDetail());
        ActivityNavigator.startActivity(this, RechargeRecordActivity.class, RechargeRecordActivity.createArguments(0));//充值成功后进入充值记录界面
        EventBus.getDefault().post(new RefreshChargeEevent());
        RechargeActivity.this.finish();
    }

    @Override
    public void showMessage(String mobile) {
        // The account field becomes read-only once it is filled.
        accountEdit.setText(mobile);
        accountEdit.setEnabled(false);
    }

    @Override
    public void showFailure(String errorMessage) {
        ToastUtil.showShort(errorMessage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches on resultCode alone, not requestCode. Only 49 triggers confirmation, and every
        // other code is ignored.
        switch (resultCode) {
            case 49:
                if (!TextUtils.isEmpty(rechargeNo)) {
                    ((RechargePresenter) presenter).confirmPayRecord(DEFAULT_TYPE, rechargeNo);
                }
                break;
        }
    }
}
