/*
 * Carries the success value of UserPresenter.loadAuctionCheck to showAuctionCheck, which passes it
 * to the view unchanged.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.NewAuctionDetailCheckData;

final class AuctionDetailConsumer implements SuccessCallback {
    private final UserPresenter presenter;

    private AuctionDetailConsumer(UserPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(UserPresenter presenter) {
        return new AuctionDetailConsumer(presenter);
    }

    @Override
    public void onSuccess(Object object) {
        // The value has already gone through AuctionCheckMapper, so it must be a
        // NewAuctionDetailCheckData or the cast throws.
        presenter.showAuctionCheck((NewAuctionDetailCheckData) object);
    }

}
