/*
 * Success callback for an AuctionPresenter request. It keeps the refresh flag given to create,
 * then passes that flag and the result, cast to NewAuctionDetailResponse, to showAuctionDetail.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.NewAuctionDetailResponse;

final class AuctionDetailForwarder implements SuccessCallback {
    private final AuctionPresenter presenter;
    /**
     * Fixed per instance, so each request needs its own forwarder to carry its own flag.
     */
    private final boolean refresh;

    private AuctionDetailForwarder(AuctionPresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    public static SuccessCallback create(AuctionPresenter presenter, boolean refresh) {
        return new AuctionDetailForwarder(presenter, refresh);
    }

    @Override
    public void onSuccess(Object obj) {
        this.presenter.showAuctionDetail(this.refresh, (NewAuctionDetailResponse) obj);
    }
}
