/*
 * Submits a coupon code through MemberManager.saveCoupons and reports the result to a
 * SaveCouponsView: the error's message through showFailure, or the response through
 * showCouponSaved.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.manager.MemberManager;
import cn.cyrivo.ancientart_android.model.SaveCouponsResponse;
import cn.cyrivo.ancientart_android.view.MemberView.SaveCouponsView;

import com.evlador.library.callback.ApiException;

public class SaveCouponPresenter extends BasePresenter<SaveCouponsView> {

    public SaveCouponPresenter(SaveCouponsView view) {
        super(view);
    }

    public void saveCoupon(String couponCode) {
        // doOnError runs the error hook before the error reaches the subscriber.
        addSubscription(MemberManager.getInstance()
                .saveCoupons(couponCode)
                .doOnError(SaveCouponErrorHandler.create(this))
                .subscribe(createSubscriber(SaveCouponCallback.create(this))));
    }

    void handleSaveError(Throwable throwable) {
        // Expects an ApiException; any other Throwable fails this cast with ClassCastException.
        ApiException error = (ApiException) throwable;
        view.showFailure(error.message);
    }

    void showSaveResult(SaveCouponsResponse response) {
        view.showCouponSaved(response);
    }

}
