package cn.cyrivo.ancientart_android.ui.auction;

import rx.functions.Action1;

/**
 * Rx callback that passes each emitted value unchanged to openSlideDetails(true). It keeps the
 * activity reachable while it is held.
 */
final class CollectionDetailShowAction implements Action1 {
    private final CollectionDetailActivity activity;

    private CollectionDetailShowAction(CollectionDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(CollectionDetailActivity activity) {
        return new CollectionDetailShowAction(activity);
    }

    private static Action1 newInstance(CollectionDetailActivity activity) {
        return new CollectionDetailShowAction(activity);
    }

    @Override
    public void call(Object obj) {
        this.activity.openSlideDetails(true);
    }
}
