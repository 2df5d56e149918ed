/*
 * SuccessCallback at the end of AccountPresenter.loadAuctionCheck. It receives the
 * NewAuctionDetailCheckData produced by AuctionCheckMapper and hands it to saveAuctionCheck, which
 * passes it to view.onCheckDataLoaded.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.NewAuctionDetailCheckData;

final class AuctionCheckCallback implements SuccessCallback {
    /**
     * Holds the presenter that built the chain, so the data reaches that presenter's view.
     */
    private final AccountPresenter presenter;

    private AuctionCheckCallback(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(AccountPresenter presenter) {
        return new AuctionCheckCallback(presenter);
    }

    private static SuccessCallback wrap(AccountPresenter presenter) {
        return new AuctionCheckCallback(presenter);
    }

    @Override
    public void onSuccess(Object obj) {
        presenter.saveAuctionCheck((NewAuctionDetailCheckData) obj);
    }
}
