/*
 * Links a value stream to comment sending on the activity. The emitted value itself is handed
 * over, so what sendComment receives depends on the stream this is subscribed to.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import rx.functions.Action1;

/**
 * Rx callback that passes each value to the activity's sendComment.
 */
final class CollectionDetailSaveAction implements Action1 {
    private final CollectionDetailActivity activity;

    private CollectionDetailSaveAction(CollectionDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(CollectionDetailActivity activity) {
        return new CollectionDetailSaveAction(activity);
    }

    private static Action1 newInstance(CollectionDetailActivity activity) {
        return new CollectionDetailSaveAction(activity);
    }

    @Override
    public void call(Object obj) {
        this.activity.sendComment(obj);
    }
}
