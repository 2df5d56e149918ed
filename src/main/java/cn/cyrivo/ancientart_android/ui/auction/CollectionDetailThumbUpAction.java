package cn.cyrivo.ancientart_android.ui.auction;

import cn.cyrivo.ancientart_android.presenter.AuctionBidPresenter;

import rx.functions.Action1;

/**
 * Forwards each emitted value to the presenter's thumbUp unchanged; the raw type gives no compile-time type
 * check.
 */
final class CollectionDetailThumbUpAction implements Action1 {
    private final CollectionDetailActivity activity;

    private CollectionDetailThumbUpAction(CollectionDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1 of(CollectionDetailActivity activity) {
        return new CollectionDetailThumbUpAction(activity);
    }

    @Override
    public void call(Object o) {
        ((AuctionBidPresenter) activity.presenter).thumbUp(activity.userInfo.getToken(), activity.collectionId);
    }
}
