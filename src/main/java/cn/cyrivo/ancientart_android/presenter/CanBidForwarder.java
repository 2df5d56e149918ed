/*
 * Success callback for fetchCanBid: it casts the result to CanBidResponse and passes it to
 * AuctionBidPresenter.handleCanBid, which hands it to onCanBidResult.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.CanBidResponse;

final class CanBidForwarder implements SuccessCallback {
    private final AuctionBidPresenter presenter;

    private CanBidForwarder(AuctionBidPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(AuctionBidPresenter presenter) {
        return new CanBidForwarder(presenter);
    }

    @Override
    public void onSuccess(Object obj) {
        this.presenter.handleCanBid((CanBidResponse) obj);
    }
}
