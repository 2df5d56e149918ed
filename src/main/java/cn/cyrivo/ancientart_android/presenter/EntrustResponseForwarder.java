package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.CollectionEntrustResponse;

/**
 * Success callback that passes the entrust response to handleEntrustResult, which shows it with
 * result type 0.
 */
final class EntrustResponseForwarder implements SuccessCallback {
    private final AuctionBidPresenter presenter;

    private EntrustResponseForwarder(AuctionBidPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(AuctionBidPresenter presenter) {
        return new EntrustResponseForwarder(presenter);
    }

    @Override
    public void onSuccess(Object obj) {
        this.presenter.handleEntrustResult((CollectionEntrustResponse) obj);
    }
}
