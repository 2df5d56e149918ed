/*
 * Success callback for PaymentPresenter.requestWxConfig that passes the unmapped WXConfigResponse
 * to the view's showWxConfig.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.WXConfigResponse;

final class WxConfigAction implements SuccessCallback {
    private final PaymentPresenter presenter;

    private WxConfigAction(PaymentPresenter paymentPresenter) {
        this.presenter = paymentPresenter;
    }

    public static SuccessCallback create(PaymentPresenter paymentPresenter) {
        return new WxConfigAction(paymentPresenter);
    }

    @Override
    public void onSuccess(Object obj) {
        // No map step comes before this, so the response arrives as the stream emitted it; the
        // static bridge reaches the private showWxConfig.
        PaymentPresenter.deliverWxConfig(this.presenter, (WXConfigResponse) obj);
    }
}
