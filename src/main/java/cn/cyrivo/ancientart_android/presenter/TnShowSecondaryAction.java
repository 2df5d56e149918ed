/*
 * Success callback for PaymentPresenter.requestOrderPay that sends the mapped tn string to
 * view.showFailure via deliverFailure.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;

final class TnShowSecondaryAction implements SuccessCallback {
    private final PaymentPresenter presenter;

    private TnShowSecondaryAction(PaymentPresenter paymentPresenter) {
        this.presenter = paymentPresenter;
    }

    public static SuccessCallback create(PaymentPresenter paymentPresenter) {
        return new TnShowSecondaryAction(paymentPresenter);
    }

    @Override
    public void onSuccess(Object obj) {
        // Expects the String produced by OrderPayTnMapper; any other type makes this cast throw.
        PaymentPresenter.deliverFailure(this.presenter, (String) obj);
    }
}
