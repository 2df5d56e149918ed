/*
 * Success callback for postComment: it casts the result to DiscussResponse and passes it to
 * handleComment. postComment only subscribes once both token and content are non-empty.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.DiscussResponse;

final class DiscussForwarder implements SuccessCallback {
    private final AuctionBidPresenter presenter;

    private DiscussForwarder(AuctionBidPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(AuctionBidPresenter presenter) {
        return new DiscussForwarder(presenter);
    }

    @Override
    public void onSuccess(Object obj) {
        this.presenter.handleComment((DiscussResponse) obj);
    }
}
