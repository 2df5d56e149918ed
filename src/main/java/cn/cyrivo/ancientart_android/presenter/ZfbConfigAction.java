/*
 * Success callback for PaymentPresenter.requestZfbConfig that passes the unmapped
 * ZFBConfigResponse to the view's showZfbConfig.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.ZFBConfigResponse;

final class ZfbConfigAction implements SuccessCallback {
    private final PaymentPresenter presenter;

    private ZfbConfigAction(PaymentPresenter paymentPresenter) {
        this.presenter = paymentPresenter;
    }

    public static SuccessCallback create(PaymentPresenter paymentPresenter) {
        return new ZfbConfigAction(paymentPresenter);
    }

    @Override
    public void onSuccess(Object obj) {
        // The response arrives as emitted, since requestZfbConfig has no map step;
        // deliverZfbConfig reaches the private showZfbConfig.
        PaymentPresenter.deliverZfbConfig(this.presenter, (ZFBConfigResponse) obj);
    }
}
