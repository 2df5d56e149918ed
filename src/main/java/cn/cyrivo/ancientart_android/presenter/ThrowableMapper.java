/*
 * RxJava map function that keeps one Throwable from creation; each call returns
 * AuctionPresenter.toApiException applied to that stored Throwable and the incoming value, cast to
 * Throwable.
 */
package cn.cyrivo.ancientart_android.presenter;

import rx.functions.Func1;

final class ThrowableMapper implements Func1 {
    private final Throwable error;

    private ThrowableMapper(Throwable error) {
        this.error = error;
    }

    public static Func1 create(Throwable error) {
        return new ThrowableMapper(error);
    }

    @Override
    public Object call(Object obj) {
        return AuctionPresenter.toApiException(this.error, (Throwable) obj);
    }
}
