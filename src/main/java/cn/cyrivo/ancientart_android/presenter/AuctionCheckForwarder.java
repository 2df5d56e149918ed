/*
 * Success callback that casts the result to NewAuctionDetailCheckData and passes it to
 * AuctionBidPresenter.handleAuctionCheck. The cast holds because fetchAuctionCheck maps the
 * response to its data before this runs.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.NewAuctionDetailCheckData;

final class AuctionCheckForwarder implements SuccessCallback {
    private final AuctionBidPresenter presenter;

    private AuctionCheckForwarder(AuctionBidPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(AuctionBidPresenter presenter) {
        return new AuctionCheckForwarder(presenter);
    }

    @Override
    public void onSuccess(Object obj) {
        this.presenter.handleAuctionCheck((NewAuctionDetailCheckData) obj);
    }
}
