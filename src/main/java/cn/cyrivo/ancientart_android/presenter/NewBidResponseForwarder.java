/*
 * Success callback that casts the result to NewBidResponse and hands it to
 * AuctionPresenter.showBidResult on the presenter given to create.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.NewBidResponse;

final class NewBidResponseForwarder implements SuccessCallback {
    private final AuctionPresenter presenter;

    private NewBidResponseForwarder(AuctionPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(AuctionPresenter presenter) {
        return new NewBidResponseForwarder(presenter);
    }

    @Override
    public void onSuccess(Object obj) {
        this.presenter.showBidResult((NewBidResponse) obj);
    }
}
