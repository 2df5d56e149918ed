/*
 * Links a stream to the activity's bid-detail request. Each emitted value, null included, triggers
 * one requestBidDetail call with that value, and only the activity reference is kept.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import rx.functions.Action1;

/**
 * Rx callback that passes each value to the activity's requestBidDetail.
 */
final class CollectionDetailSyncAction implements Action1 {
    private final CollectionDetailActivity activity;

    private CollectionDetailSyncAction(CollectionDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(CollectionDetailActivity activity) {
        return new CollectionDetailSyncAction(activity);
    }

    private static Action1 newInstance(CollectionDetailActivity activity) {
        return new CollectionDetailSyncAction(activity);
    }

    @Override
    public void call(Object obj) {
        this.activity.requestBidDetail(obj);
    }
}
