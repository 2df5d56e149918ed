/*
 * Loads a member's coupons through MemberManager and routes the outcome back to a CouponsView:
 * errors become a message, results go to showCoupons.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.model.CouponsResponse;
import cn.cyrivo.ancientart_android.manager.MemberManager;
import cn.cyrivo.ancientart_android.view.MemberView.CouponsView;

import com.evlador.library.callback.ApiException;

public class CouponPresenter extends BasePresenter<CouponsView> {

    public CouponPresenter(CouponsView view) {
        super(view);
    }

    public void fetchCoupons(String memberId) {
        // doOnError runs the handler as a side effect before the error reaches the subscriber.
        addSubscription(MemberManager.getInstance()
                .getCoupons(memberId)
                .doOnError(CouponErrorHandler.create(this))
                .subscribe(createSubscriber(CouponCallback.create(this))));
    }

    void handleError(Throwable throwable) {
        // Assumes every error here is an ApiException; any other Throwable makes this cast throw
        // ClassCastException.
        ApiException error = (ApiException)throwable;
        view.showMessage(error.message);
    }

    void showCoupons(CouponsResponse response) {
        view.showCoupons(response);
    }

}
