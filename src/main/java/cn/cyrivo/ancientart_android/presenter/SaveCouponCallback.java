/*
 * Success callback for SaveCouponPresenter.saveCoupon: casts the emitted value to
 * SaveCouponsResponse and passes it to showSaveResult, which hands it to the view's
 * showCouponSaved.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.SaveCouponsResponse;

final class SaveCouponCallback implements SuccessCallback {

    private final SaveCouponPresenter presenter;

    private SaveCouponCallback(SaveCouponPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(SaveCouponPresenter presenter) {
        return new SaveCouponCallback(presenter);
    }

    @Override
    public void onSuccess(Object o) {
        presenter.showSaveResult((SaveCouponsResponse) o);
    }

}
