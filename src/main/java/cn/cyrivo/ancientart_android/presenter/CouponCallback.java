/*
 * Forwards a successful coupon-list result to the CouponPresenter it was created with, casting the
 * emitted value to CouponsResponse and passing it to showCoupons for display.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.CouponsResponse;

final class CouponCallback implements SuccessCallback {

    private final CouponPresenter presenter;

    private CouponCallback(CouponPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(CouponPresenter presenter) {
        return new CouponCallback(presenter);
    }

    @Override
    public void onSuccess(Object o) {
        presenter.showCoupons((CouponsResponse) o);
    }

}
