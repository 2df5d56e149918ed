/*
 * Rx error hook for PaymentPresenter.requestZfbConfig that forwards the Throwable through
 * deliverZfbError to the view's onError.
 */
package cn.cyrivo.ancientart_android.presenter;

import rx.functions.Action1;

final class PaymentErrorAction implements Action1 {
    private final PaymentPresenter presenter;

    private PaymentErrorAction(PaymentPresenter paymentPresenter) {
        this.presenter = paymentPresenter;
    }

    public static Action1 create(PaymentPresenter paymentPresenter) {
        return new PaymentErrorAction(paymentPresenter);
    }

    @Override
    public void call(Object obj) {
        // The presenter later casts it to ApiException, so other error types fail there.
        PaymentPresenter.deliverZfbError(this.presenter, (Throwable) obj);
    }
}
