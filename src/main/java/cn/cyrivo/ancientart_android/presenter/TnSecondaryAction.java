/*
 * Success callback for PaymentPresenter.requestOrderPaySecondary that sends the mapped tn string
 * to view.showFailure via deliverFailureAlt.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;

final class TnSecondaryAction implements SuccessCallback {
    private final PaymentPresenter presenter;

    private TnSecondaryAction(PaymentPresenter paymentPresenter) {
        this.presenter = paymentPresenter;
    }

    public static SuccessCallback create(PaymentPresenter paymentPresenter) {
        return new TnSecondaryAction(paymentPresenter);
    }

    @Override
    public void onSuccess(Object obj) {
        // Expects the String from OrderPayTnMapperSecondary; another type makes the cast throw.
        PaymentPresenter.deliverFailureAlt(this.presenter, (String) obj);
    }
}
