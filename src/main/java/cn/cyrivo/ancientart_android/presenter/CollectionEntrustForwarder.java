/*
 * Success callback that keeps the token given to create. On success it passes that token, together
 * with the result cast to CollectionEntrustResponse, to AuctionPresenter.showEntrust.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.CollectionEntrustResponse;

final class CollectionEntrustForwarder implements SuccessCallback {
    private final AuctionPresenter presenter;
    /**
     * Fixed per instance, so the token that travels with the response is the one captured at
     * creation.
     */
    private final String token;

    private CollectionEntrustForwarder(AuctionPresenter presenter, String token) {
        this.presenter = presenter;
        this.token = token;
    }

    public static SuccessCallback create(AuctionPresenter presenter, String token) {
        return new CollectionEntrustForwarder(presenter, token);
    }

    @Override
    public void onSuccess(Object obj) {
        this.presenter.showEntrust(this.token, (CollectionEntrustResponse) obj);
    }
}
