/*
 * Error hook for SaveCouponPresenter.saveCoupon: casts the received value to Throwable and passes
 * it to handleSaveError, which shows the message through showFailure.
 */
package cn.cyrivo.ancientart_android.presenter;

import rx.functions.Action1;

final class SaveCouponErrorHandler implements Action1{

    private final SaveCouponPresenter presenter;

    private SaveCouponErrorHandler(SaveCouponPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(SaveCouponPresenter presenter) {
        return new SaveCouponErrorHandler(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.handleSaveError((Throwable)o);
    }

}
