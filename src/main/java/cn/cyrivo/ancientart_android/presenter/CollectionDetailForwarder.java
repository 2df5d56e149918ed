/*
 * Success callback for fetchCollectionDetail. It stores the refresh flag from the call, then
 * passes it with the result, cast to CollectionDetailResponse, to handleCollectionDetail.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.CollectionDetailResponse;

final class CollectionDetailForwarder implements SuccessCallback {
    private final AuctionBidPresenter presenter;
    /**
     * Captured when the request starts, so the flag returned with the response is the one chosen
     * for that call.
     */
    private final boolean refresh;

    private CollectionDetailForwarder(AuctionBidPresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    public static SuccessCallback create(AuctionBidPresenter presenter, boolean refresh) {
        return new CollectionDetailForwarder(presenter, refresh);
    }

    @Override
    public void onSuccess(Object obj) {
        this.presenter.handleCollectionDetail(this.refresh, (CollectionDetailResponse) obj);
    }
}
