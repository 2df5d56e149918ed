package cn.cyrivo.ancientart_android.ui.auction;

import rx.functions.Action1;

/**
 * Rx callback that passes each emitted value unchanged to onBidClick. It keeps the activity
 * reachable while it is held.
 */
final class CollectionDetailLoadAction implements Action1 {
    private final CollectionDetailActivity activity;

    private CollectionDetailLoadAction(CollectionDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(CollectionDetailActivity activity) {
        return new CollectionDetailLoadAction(activity);
    }

    private static Action1 newInstance(CollectionDetailActivity activity) {
        return new CollectionDetailLoadAction(activity);
    }

    @Override
    public void call(Object obj) {
        this.activity.onBidClick(obj);
    }
}
