/*
 * Success callback for AuctionPresenter that casts the result to PaymentMarginResponse and hands
 * it to showMarginPaid. PaymentMarginPresenterForwarder does the same for AuctionBidPresenter.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.PaymentMarginResponse;

final class PaymentMarginForwarder implements SuccessCallback {
    private final AuctionPresenter presenter;

    private PaymentMarginForwarder(AuctionPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(AuctionPresenter presenter) {
        return new PaymentMarginForwarder(presenter);
    }

    @Override
    public void onSuccess(Object obj) {
        this.presenter.showMarginPaid((PaymentMarginResponse) obj);
    }
}
