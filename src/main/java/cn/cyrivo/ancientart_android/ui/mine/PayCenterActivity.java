package cn.cyrivo.ancientart_android.ui.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BaseTitleBarActivity;
import cn.cyrivo.ancientart_android.global.AppConfig;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.model.WXConfigResponse;
import cn.cyrivo.ancientart_android.model.ZFBConfigResponse;
import cn.cyrivo.ancientart_android.presenter.PaymentPresenter;
import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;
import cn.cyrivo.ancientart_android.view.MemberView.PayConfigView;

import com.evlador.library.callback.ApiException;
import com.evlador.library.util.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

/**
 * 支付中心: pays a recharge (inType 1, RechargeActivity) or an order's pay record (inType 2,
 * CommitOrderActivity) through WeChat, Alipay or UnionPay (debit or credit). A finished payment
 * returns result 49 to the caller; any other outcome leaves the centre open and the record unpaid.
 */
public class PayCenterActivity extends BaseTitleBarActivity<PaymentPresenter> implements PayConfigView {
    private String payCost, orderId, orderCode;
    private int inType;
    private UserInfoXML userInfo;

    // WXPayEntryActivity broadcasts the WeChat result: 49 paid, 50 failed, 51 cancelled.
    private final BroadcastReceiver payStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onPayState(intent.getIntExtra("paystate", 50));
        }
    };

    /** Same keys as the intent CommitOrderActivity builds; orderId is the recharge id for inType 1. */
    public static Bundle createArguments(String payCost, String orderId, String orderCode, int inType, int orderType, boolean isFromH5) {
        Bundle args = new Bundle();
        args.putString("payCost", payCost);
        args.putString("orderId", orderId);
        args.putString("orderCode", orderCode);
        args.putInt("inType", inType);
        args.putInt("orderType", orderType);
        args.putBoolean("isFromH5", isFromH5);
        return args;
    }

    @Override
    public PaymentPresenter createPresenter() {
        return new PaymentPresenter(this);
    }

    @Override
    public void initExtras() {
        payCost = getIntent().getStringExtra("payCost");
        orderId = getIntent().getStringExtra("orderId");
        orderCode = getIntent().getStringExtra("orderCode");
        inType = getIntent().getIntExtra("inType", 2);
    }

    @Override
    protected void initTitleBar(HeaderLayout headerLayout) {
        headerLayout.setTitleMode(HeaderLayout.TitleMode.TITLE_LEFT);
        headerLayout.setTitleWithBackButton("支付中心", this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_paycenter;
    }

    @Override
    public void init() {
        userInfo = UserInfoXML.getInstance(this);
        ((TextView) findView(R.id.pc_tv_paycost)).setText("￥" + payCost);
        registerReceiver(payStateReceiver, new IntentFilter(AppConfig.ACTION_PAY_STATE));
    }

    @Override
    public void initViews() {
        clicks(findView(R.id.pc_rl_weixin)).doOnNext(this::trackWeixin).subscribe(this::payByWeixin);
        clicks(findView(R.id.pc_rl_alipay)).doOnNext(this::trackAlipay).subscribe(this::payByAlipay);
        clicks(findView(R.id.pc_rl_union)).doOnNext(this::trackUnion).subscribe(this::payByUnion);
        clicks(findView(R.id.pc_rl_unioncredit)).doOnNext(this::trackUnionCredit).subscribe(this::payByUnionCredit);
    }

    final void trackWeixin(Object o) {
        MobclickAgent.onEvent(this, "PAY_CENTER_WEIXIN");
    }

    final void trackAlipay(Object o) {
        MobclickAgent.onEvent(this, "PAY_CENTER_ALIPAY");
    }

    final void trackUnion(Object o) {
        MobclickAgent.onEvent(this, "PAY_CENTER_UNION");
    }

    final void trackUnionCredit(Object o) {
        MobclickAgent.onEvent(this, "PAY_CENTER_UNION_CREDIT");
    }

    // WeChat and Alipay prepay a recharge by its number ("R…") and an order by its pay record.
    final void payByWeixin(Object o) {
        presenter.requestWxConfig(userInfo.getToken(), orderCode);
    }

    final void payByAlipay(Object o) {
        presenter.requestZfbConfig(userInfo.getToken(), orderCode);
    }

    // The presenter's union calls hand their two arguments on in reverse: (rechargeId, token)
    // reaches the server as token and rechargeId.
    final void payByUnion(Object o) {
        if (inType == 1) {
            presenter.requestMemberRecharge(orderId, userInfo.getToken());
        } else {
            presenter.requestOrderPay(userInfo.getToken(), orderCode);
        }
    }

    final void payByUnionCredit(Object o) {
        if (inType == 1) {
            presenter.requestMemberRechargeSecondary(orderId, userInfo.getToken());
        } else {
            presenter.requestOrderPaySecondary(userInfo.getToken(), orderCode);
        }
    }

    final void onPayState(Object payState) {
        if (Integer.valueOf(49).equals(payState)) {
            setResult(49);
            finish();
        }
    }

    @Override
    public void showWxConfig(WXConfigResponse response) {
        // The prepay answer carries no order fields, so the request WeChat gets is empty; its
        // answer comes back through payStateReceiver.
        WXAPIFactory.createWXAPI(this, "YOUR_WEIXIN_APP_ID").sendReq(new PayReq());
    }

    @Override
    public void showZfbConfig(ZFBConfigResponse response) {
        // Alipay's pay call blocks, so it runs off the main thread.
        new Thread(PayCenterTextRunnable.create(this, response.getOrderStr())).start();
    }

    /**
     * No Alipay SDK is served to this build, so the order string is not paid: the leg reports
     * failure and the record stays unpaid.
     */
    final void payWithAlipaySdk(String orderStr) {
        runOnUiThread(PayCenterTextDelegateRunnable.create(this, "支付失败！"));
    }

    final void handleText(String text) {
        ToastUtil.showShort(text);
    }

    /** UnionPay answers a recharge with its tn here; no UnionPay SDK is served, so it stays unpaid. */
    @Override
    public void showMessage(String tn) {
        handleText("支付失败！");
    }

    /** UnionPay answers an order payment with its tn here. */
    @Override
    public void showFailure(String tn) {
        handleText("支付失败！");
    }

    /** A refused prepay (the third-party leg unpaid) is shown by showError; the centre stays open. */
    @Override
    public void onError(ApiException e) {
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(payStateReceiver);
        super.onDestroy();
    }
}
