/*
 * RxJava action that casts its argument to ApiException, not merely Throwable, and passes it to
 * AuctionPresenter.handleBidErrorCode, so it must only receive ApiException values.
 */
package cn.cyrivo.ancientart_android.presenter;

import com.evlador.library.callback.ApiException;

import rx.functions.Action1;

final class ErrorResponseForwarder implements Action1 {
    private final AuctionPresenter presenter;

    private ErrorResponseForwarder(AuctionPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(AuctionPresenter presenter) {
        return new ErrorResponseForwarder(presenter);
    }

    @Override
    public void call(Object obj) {
        this.presenter.handleBidErrorCode((ApiException) obj);
    }
}
