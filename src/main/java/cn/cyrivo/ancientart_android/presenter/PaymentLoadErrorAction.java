/*
 * Rx error hook for PaymentPresenter.requestWxConfig that forwards the Throwable through
 * deliverLoadError to the view's onError.
 */
package cn.cyrivo.ancientart_android.presenter;

import rx.functions.Action1;

final class PaymentLoadErrorAction implements Action1 {
    private final PaymentPresenter presenter;

    private PaymentLoadErrorAction(PaymentPresenter paymentPresenter) {
        this.presenter = paymentPresenter;
    }

    public static Action1 create(PaymentPresenter paymentPresenter) {
        return new PaymentLoadErrorAction(paymentPresenter);
    }

    @Override
    public void call(Object obj) {
        // Runs from doOnError, so it sees the error before the subscriber does.
        PaymentPresenter.deliverLoadError(this.presenter, (Throwable) obj);
    }
}
