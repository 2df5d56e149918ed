/*
 * Success callback that keeps the red pack id given to create. On success it passes that id,
 * together with the result cast to ClickRedPackOneResponse, to AuctionPresenter.showRedPack.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.ClickRedPackOneResponse;

final class ClickRedPackForwarder implements SuccessCallback {
    private final AuctionPresenter presenter;
    /**
     * Fixed per instance, so the response stays paired with the id supplied at creation.
     */
    private final long redPackId;

    private ClickRedPackForwarder(AuctionPresenter presenter, long redPackId) {
        this.presenter = presenter;
        this.redPackId = redPackId;
    }

    public static SuccessCallback create(AuctionPresenter presenter, long redPackId) {
        return new ClickRedPackForwarder(presenter, redPackId);
    }

    @Override
    public void onSuccess(Object obj) {
        this.presenter.showRedPack(this.redPackId, (ClickRedPackOneResponse) obj);
    }
}
