/*
 * Success callback for MyAssetsPresenter.loadCoupons: casts the emitted value to MyCouponsResponse
 * and hands it to the presenter's showCoupons, which passes it to the view.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.MyCouponsResponse;

final class MyCouponsCallback implements SuccessCallback {

    private final MyAssetsPresenter presenter;

    private MyCouponsCallback(MyAssetsPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(MyAssetsPresenter presenter) {
        return new MyCouponsCallback(presenter);
    }

    @Override
    public void onSuccess(Object o) {
        presenter.showCoupons((MyCouponsResponse) o);
    }

}
