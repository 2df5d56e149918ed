/*
 * RxJava error action that casts its argument to Throwable and passes it to
 * AuctionPresenter.handleDepositError on the presenter given to create.
 */
package cn.cyrivo.ancientart_android.presenter;

import rx.functions.Action1;

final class ThrowableForwarder implements Action1 {
    private final AuctionPresenter presenter;

    private ThrowableForwarder(AuctionPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(AuctionPresenter presenter) {
        return new ThrowableForwarder(presenter);
    }

    @Override
    public void call(Object obj) {
        this.presenter.handleDepositError((Throwable) obj);
    }
}
