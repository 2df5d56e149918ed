package cn.cyrivo.ancientart_android.ui.auction;

import cn.cyrivo.ancientart_android.presenter.AuctionBidPresenter;

import rx.functions.Action1;

/**
 * Forwards each emitted value unchanged to the presenter's showBidDetails; holds the activity while this action
 * is referenced.
 */
final class CollectionDetailBidRecordsAction implements Action1 {
    private final CollectionDetailActivity activity;

    private CollectionDetailBidRecordsAction(CollectionDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1 of(CollectionDetailActivity activity) {
        return new CollectionDetailBidRecordsAction(activity);
    }

    @Override
    public void call(Object o) {
        ((AuctionBidPresenter) activity.presenter).showBidDetails();
    }
}
