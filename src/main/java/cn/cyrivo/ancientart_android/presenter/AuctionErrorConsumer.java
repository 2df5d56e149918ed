/*
 * Action1 attached with doOnError in UserPresenter.loadOrderInfo; it casts each error to Throwable
 * and passes it to handleAuctionError.
 */
package cn.cyrivo.ancientart_android.presenter;

import rx.functions.Action1;

final class AuctionErrorConsumer implements Action1 {
    private final UserPresenter presenter;

    private AuctionErrorConsumer(UserPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(UserPresenter presenter) {
        return new AuctionErrorConsumer(presenter);
    }

    @Override
    public void call(Object object) {
        presenter.handleAuctionError((Throwable) object);
    }

}
