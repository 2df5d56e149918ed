/*
 * Error hook for MyAssetsPresenter.loadCoupons: casts the received value to Throwable and passes
 * it to handleCouponsError, which shows the error's message.
 */
package cn.cyrivo.ancientart_android.presenter;

import rx.functions.Action1;

final class MyCouponsErrorHandler implements Action1{

    private final MyAssetsPresenter presenter;

    private MyCouponsErrorHandler(MyAssetsPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(MyAssetsPresenter presenter) {
        return new MyCouponsErrorHandler(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.handleCouponsError((Throwable) o);
    }

}
