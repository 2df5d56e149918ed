/*
 * Issues the payment requests behind a PayConfigView and routes each result back to it. The four
 * union requests map their response to its tn string with a singleton mapper, and a success
 * callback then shows it. Both recharge variants end in view.showMessage, and both order-pay
 * variants end in view.showFailure. The WX and ZFB config requests pass the whole response to
 * showWxConfig or showZfbConfig and send errors to view.onError through doOnError. Helper classes
 * in this package reach the private members only through the static read and deliver methods at
 * the bottom.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.manager.ApiManager;
import cn.cyrivo.ancientart_android.model.MemberRechargeUnionResponse;
import cn.cyrivo.ancientart_android.model.OrderPayUnionResponse;
import cn.cyrivo.ancientart_android.model.WXConfigResponse;
import cn.cyrivo.ancientart_android.model.ZFBConfigResponse;
import cn.cyrivo.ancientart_android.view.MemberView.PayConfigView;

import com.evlador.library.callback.ApiException;

public class PaymentPresenter extends BasePresenter<PayConfigView> {
    public PaymentPresenter(PayConfigView view) {
        super(view);
    }

    public void requestMemberRecharge(String memberId, String amount) {
        // The amount is passed before memberId here, the reverse of this method's parameter order.
        addSubscription(ApiManager.getInstance().rechargeUnion(amount, memberId).map(MemberRechargeTnMapper.create()).subscribe(createSubscriber(TnAction.create(this))));
    }

    /**
     * MemberRechargeTnMapper calls this through readRechargeTn in the map step, before any
     * callback runs.
     */
    private static String extractRechargeTn(MemberRechargeUnionResponse response) {
        return response.getTn();
    }

    private void showMessage(String tn) {
        this.view.showMessage(tn);
    }

    /**
     * Same flow as requestMemberRecharge, but against rechargeUnionAlt, with its own mapper and a
     * callback ending in showMessageAlt; amount again precedes memberId.
     */
    public void requestMemberRechargeSecondary(String memberId, String amount) {
        addSubscription(ApiManager.getInstance().rechargeUnionAlt(amount, memberId).map(MemberRechargeTnMapperSecondary.create()).subscribe(createSubscriber(TnShowAction.create(this))));
    }

    private static String extractRechargeTnAlt(MemberRechargeUnionResponse response) {
        return response.getTn();
    }

    private void showMessageAlt(String tn) {
        this.view.showMessage(tn);
    }

    public void requestOrderPay(String orderId, String payMethod) {
        // The tn reaches the view through showFailure, via OrderPayTnMapper and
        // TnShowSecondaryAction.
        addSubscription(ApiManager.getInstance().payOrderUnion(orderId, payMethod).map(OrderPayTnMapper.create()).subscribe(createSubscriber(TnShowSecondaryAction.create(this))));
    }

    private static String extractOrderTn(OrderPayUnionResponse response) {
        return response.getTn();
    }

    private void showFailure(String tn) {
        this.view.showFailure(tn);
    }

    public void requestOrderPaySecondary(String orderId, String payMethod) {
        // Mirror of requestOrderPay on payOrderUnionAlt, ending in showFailureAlt through
        // TnSecondaryAction.
        addSubscription(ApiManager.getInstance().payOrderUnionAlt(orderId, payMethod).map(OrderPayTnMapperSecondary.create()).subscribe(createSubscriber(TnSecondaryAction.create(this))));
    }

    private static String extractOrderTnAlt(OrderPayUnionResponse response) {
        return response.getTn();
    }

    private void showFailureAlt(String tn) {
        this.view.showFailure(tn);
    }

    public void requestWxConfig(String orderId, String payMethod) {
        // doOnError hands a failure to PaymentLoadErrorAction before the error reaches the
        // subscriber; a success goes to WxConfigAction.
        addSubscription(ApiManager.getInstance().getWXConfig(orderId, payMethod).doOnError(PaymentLoadErrorAction.create(this)).subscribe(createSubscriber(WxConfigAction.create(this))));
    }

    /**
     * Requires an ApiException; any other Throwable makes the cast throw ClassCastException.
     */
    private void handleLoadError(Throwable error) {
        this.view.onError((ApiException) error);
    }

    private void showWxConfig(WXConfigResponse response) {
        this.view.showWxConfig(response);
    }

    public void requestZfbConfig(String orderId, String payMethod) {
        // Same shape as requestWxConfig, with PaymentErrorAction and ZfbConfigAction.
        addSubscription(ApiManager.getInstance().getZFBConfig(orderId, payMethod).doOnError(PaymentErrorAction.create(this)).subscribe(createSubscriber(ZfbConfigAction.create(this))));
    }

    private void handleZfbError(Throwable error) {
        this.view.onError((ApiException) error);
    }

    private void showZfbConfig(ZFBConfigResponse response) {
        this.view.showZfbConfig(response);
    }

    /**
     * Package-level bridges for the mapper and callback classes; each one only forwards to the
     * matching private method.
     */
    static String readRechargeTn(MemberRechargeUnionResponse response) {
        return extractRechargeTn(response);
    }

    static String readOrderTn(OrderPayUnionResponse response) {
        return extractOrderTn(response);
    }

    static void deliverWxConfig(PaymentPresenter presenter, WXConfigResponse response) {
        presenter.showWxConfig(response);
    }

    static void deliverZfbConfig(PaymentPresenter presenter, ZFBConfigResponse response) {
        presenter.showZfbConfig(response);
    }

    static void deliverMessage(PaymentPresenter presenter, String tn) {
        presenter.showMessage(tn);
    }

    static void deliverLoadError(PaymentPresenter presenter, Throwable error) {
        presenter.handleLoadError(error);
    }

    static String readRechargeTnAlt(MemberRechargeUnionResponse response) {
        return extractRechargeTnAlt(response);
    }

    static String readOrderTnAlt(OrderPayUnionResponse response) {
        return extractOrderTnAlt(response);
    }

    static void deliverMessageAlt(PaymentPresenter presenter, String tn) {
        presenter.showMessageAlt(tn);
    }

    static void deliverZfbError(PaymentPresenter presenter, Throwable error) {
        presenter.handleZfbError(error);
    }

    static void deliverFailure(PaymentPresenter presenter, String tn) {
        presenter.showFailure(tn);
    }

    static void deliverFailureAlt(PaymentPresenter presenter, String tn) {
        presenter.showFailureAlt(tn);
    }
}
