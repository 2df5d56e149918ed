/*
 * Shows a dialog-themed window that takes a pay password and hands it to WithdrawConfirmPresenter.
 * The presenter first gets the price, order id or id list, balance and inType from the launching
 * intent in initExtras, then the token and mobile number in init. The balance shown on screen is
 * read back from what setParams stored. Success sets result 49, the other-method link sets 48, and
 * most failures set 33, so the caller acts on the result code.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BaseFuncActivity;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.presenter.WithdrawConfirmPresenter;
import cn.cyrivo.ancientart_android.view.NoticeView;

import com.evlador.library.callback.ApiException;
import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.StatusBarConfig;
import com.evlador.library.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * Dialog-style screen that pays one order, or several merged orders, with the pay password through
 * WithdrawConfirmPresenter. It reports the outcome to the caller only through result codes.
 */
public class PayDialogActivity extends BaseFuncActivity implements NoticeView {

    private EditText payPwdEdit;
    private TextView balanceView;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Writes the single-order keys that initExtras reads, so a dialog launched with this bundle
     * reads orderIds as null and inType as -1.
     */
    public static Bundle buildPayArgs(long orderId, double price, String balance) {
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", orderId);
        bundle.putDouble("price", price);
        bundle.putString("balance", balance);
        return bundle;
    }

    /**
     * Merge variant with no orderId key, so initExtras falls back to an order id of 0 for it.
     */
    public static Bundle buildMergePayArgs(String orderIds, String balance, double price, int inType) {
        Bundle bundle = new Bundle();
        bundle.putString("orderIds", orderIds);
        bundle.putString("balance", balance);
        bundle.putDouble("price", price);
        bundle.putInt("inType", inType);
        return bundle;
    }

    public WithdrawConfirmPresenter newPresenter() {
        return new WithdrawConfirmPresenter(this);
    }

    @Override
    public void initExtras() {
        // Each read has a default because only one of the two builders' key sets is present: price
        // 0, orderId 0, inType -1, and null for absent strings.
        double price = getIntent().getDoubleExtra("price", 0);
        String balance = getIntent().getStringExtra("balance");
        long orderId = getIntent().getLongExtra("orderId", 0);
        String orderIds = getIntent().getStringExtra("orderIds");
        int inType = getIntent().getIntExtra("inType", -1);
        ((WithdrawConfirmPresenter) presenter).setParams(price, orderId, balance, orderIds, inType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestFeature must run before any content is set, so both window calls come ahead of
        // super.onCreate.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setTranslucentStatus(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.poplayout_paycenter;
    }

    @Override
    public void init() {
        balanceView = (TextView) this.findView(R.id.pcpop_edt_ab);
        payPwdEdit = findView(R.id.pcpop_edt_paypwd);
        UserInfoXML userInfoXML = UserInfoXML.getInstance(this);
        ((WithdrawConfirmPresenter) presenter).setToken(userInfoXML.getToken());
        ((WithdrawConfirmPresenter) presenter).setEncryptKey(userInfoXML.getMobile());
        balanceView.setText(((WithdrawConfirmPresenter) presenter).getBalance());
    }

    @Override
    public void initViews() {
        // doOnNext records the analytics event first, then the subscriber closes the dialog with
        // result 48.
        this.clicks(findView(R.id.pcpop_tv_other)).doOnNext(this::onOtherMethodClicked).subscribe(this::onCloseClicked);
        // The balance-pay event is logged before the password is submitted, on every tap.
        this.clicks(findView(R.id.pcpop_btn_okpay)).doOnNext(this::onBalancePayClicked).subscribe(this::onPasswordSubmit);
    }

    final void onOtherMethodClicked(Object __) {
        MobclickAgent.onEvent(this, "PAY_DIALOG_OTHER_METHOD");
    }

    final void onCloseClicked(Object __) {
        // Result 48 sets the other-method path apart from 49 (paid) and 33 (failed).
        setResult(48);
        finish();
    }

    final void onBalancePayClicked(Object __) {
        MobclickAgent.onEvent(this, "PAY_DIALOG_BALANCE");
    }

    /**
     * Sends the raw text, empty string included; any checking of it is left to the presenter.
     */
    final void onPasswordSubmit(Object __) {
        ((WithdrawConfirmPresenter) presenter).submit(payPwdEdit.getText().toString());
    }

    @Override
    public void onDone() {
        ToastUtil.showShort("支付成功！");
        // The success result is set before finish so the caller receives 49.
        setResult(49);
        finish();
    }

    @Override
    public void onError(final ApiException apiException) {
        // No branch calls finish, so the dialog stays open after any error. Codes 21005 and 43008
        // only show a message, 21006 opens the pay-password setup screen, 27002 opens recharge,
        // and 29001 sets 33 with errorType 1. Every other code sets a plain 33.
        if (apiException.code == 21005) {
            super.showError(apiException);
        } else if (apiException.code == 21006) {
            ToastUtil.showShort("您尚未设置支付密码，请先设置支付密码！");
            ActivityNavigator.startActivity(this, MineSetPayPwdActivity.class);
        } else if (apiException.code == 27002) {
            ToastUtil.showShort("余额不足，请先充值!");
            ActivityNavigator.startActivity(this, RechargeActivity.class);
        } else if (apiException.code == 29001) {
            super.showError(apiException);
            Intent intent = new Intent();
            intent.putExtra("errorType", 1);
            setResult(33, intent);
        } else if (apiException.code == 43008) {
            ToastUtil.showShort(apiException.message);
        } else {
            // Without the errorType extra, the caller can only tell this failure apart from 29001
            // by checking for that extra.
            setResult(33);
            ToastUtil.showShort(apiException.message);
        }
    }

    @Override
    public void onBackPressed() {
        // No result is set here, so the caller sees the default cancel result unless onError set
        // 33 earlier.
        super.onBackPressed();
        finish();
    }

    @Override
    public StatusBarConfig getStatusBarConfig() {
        return new StatusBarConfig(false, 0);
    }

}
