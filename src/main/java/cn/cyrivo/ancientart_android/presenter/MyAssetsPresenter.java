/*
 * Loads a member's red packets and coupons through MemberManager as two independent requests, each
 * with its own error hook and success callback, and sends each outcome to its own MyCouponsView
 * method.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.manager.MemberManager;
import cn.cyrivo.ancientart_android.model.MyCouponsResponse;
import cn.cyrivo.ancientart_android.model.MyRedPageResponse;
import cn.cyrivo.ancientart_android.view.MemberView.MyCouponsView;

import com.evlador.library.callback.ApiException;

public class MyAssetsPresenter extends BasePresenter<MyCouponsView> {

    public MyAssetsPresenter(MyCouponsView view) {
        super(view);
    }

    public void loadRedPages(String memberId) {
        // The error hook runs through doOnError, before the error reaches the subscriber.
        addSubscription(MemberManager.getInstance()
                .getMyRedPage(memberId)
                .doOnError(RedPageErrorHandler.create(this))
                .subscribe(createSubscriber(RedPageCallback.create(this))));
    }

    void handleRedPageError(Throwable throwable) {
        // Both error paths assume an ApiException; another Throwable makes the cast throw
        // ClassCastException. Red-packet errors go to showPacketFailure.
        ApiException error = (ApiException) throwable;
        view.showPacketFailure(error.message);
    }

    void showRedPages(MyRedPageResponse response) {
        view.showMyRedPages(response);
    }

    public void loadCoupons(String memberId) {
        addSubscription(MemberManager.getInstance()
                .getMyCoupons(memberId)
                .doOnError(MyCouponsErrorHandler.create(this))
                .subscribe(createSubscriber(MyCouponsCallback.create(this))));
    }

    void handleCouponsError(Throwable throwable) {
        ApiException error = (ApiException) throwable;
        // Coupon errors use showPacketMessage, a different view method from the red-packet path.
        view.showPacketMessage(error.message);
    }

    void showCoupons(MyCouponsResponse response) {
        view.showMyCoupons(response);
    }

}
