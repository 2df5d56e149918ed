/*
 * Success callback for fetchPaymentMargin: it casts the result to PaymentMarginResponse and passes
 * it to handlePaymentMargin. The 30007 error path feeds the same onPaymentMarginResult, so the
 * view receives both results there.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.PaymentMarginResponse;

final class PaymentMarginPresenterForwarder implements SuccessCallback {
    private final AuctionBidPresenter presenter;

    private PaymentMarginPresenterForwarder(AuctionBidPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(AuctionBidPresenter presenter) {
        return new PaymentMarginPresenterForwarder(presenter);
    }

    @Override
    public void onSuccess(Object obj) {
        this.presenter.handlePaymentMargin((PaymentMarginResponse) obj);
    }
}
