/*
 * RxJava error action that casts its argument to Throwable and passes it to
 * AuctionPresenter.handleBidError on the presenter given to create.
 */
package cn.cyrivo.ancientart_android.presenter;

import rx.functions.Action1;

final class BidErrorForwarder implements Action1 {
    private final AuctionPresenter presenter;

    private BidErrorForwarder(AuctionPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(AuctionPresenter presenter) {
        return new BidErrorForwarder(presenter);
    }

    @Override
    public void call(Object obj) {
        this.presenter.handleBidError((Throwable) obj);
    }
}
