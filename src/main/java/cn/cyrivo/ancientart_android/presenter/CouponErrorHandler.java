/*
 * Error hook for CouponPresenter.fetchCoupons: receives the failure as an Object, casts it to
 * Throwable and hands it to the presenter's handleError.
 */
package cn.cyrivo.ancientart_android.presenter;

import rx.functions.Action1;

final class CouponErrorHandler implements Action1 {

    private final CouponPresenter presenter;

    private CouponErrorHandler(CouponPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CouponPresenter presenter) {
        return new CouponErrorHandler(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.handleError((Throwable) o);
    }

}
