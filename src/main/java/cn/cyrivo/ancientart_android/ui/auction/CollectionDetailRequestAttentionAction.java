package cn.cyrivo.ancientart_android.ui.auction;

import cn.cyrivo.ancientart_android.presenter.AuctionBidPresenter;

import rx.functions.Action1;

/**
 * Forwards each emitted value unchanged to the presenter's attend; keeps the activity referenced while
 * its subscriber holds it.
 */
final class CollectionDetailRequestAttentionAction implements Action1 {
    private final CollectionDetailActivity activity;

    private CollectionDetailRequestAttentionAction(CollectionDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1 of(CollectionDetailActivity activity) {
        return new CollectionDetailRequestAttentionAction(activity);
    }

    @Override
    public void call(Object o) {
        ((AuctionBidPresenter) activity.presenter).attend(activity.userInfo.getToken(), activity.collectionId);
    }
}
