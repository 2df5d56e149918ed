/*
 * RxJava error action that casts its argument to Throwable and passes it to
 * AuctionPresenter.handleAuctionError; an argument of any other type fails the cast.
 */
package cn.cyrivo.ancientart_android.presenter;

import rx.functions.Action1;

final class EntrustErrorForwarder implements Action1 {
    private final AuctionPresenter presenter;

    private EntrustErrorForwarder(AuctionPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(AuctionPresenter presenter) {
        return new EntrustErrorForwarder(presenter);
    }

    @Override
    public void call(Object obj) {
        this.presenter.handleAuctionError((Throwable) obj);
    }
}
