/*
 * Success callback that hands a loaded auction detail result back to its presenter, casting the
 * untyped payload to AuctionDetailResponse before forwarding it.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.AuctionDetailResponse;

final class AuctionDetailCallback implements SuccessCallback {
    private final AuctionDetailPresenter presenter;

    private AuctionDetailCallback(AuctionDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(AuctionDetailPresenter presenter) {
        return new AuctionDetailCallback(presenter);
    }

    @Override
    public void onSuccess(Object data) {
        // The cast assumes the stream emits an AuctionDetailResponse; any other payload type
        // throws ClassCastException here.
        presenter.showAuctionDetail((AuctionDetailResponse) data);
    }
}
