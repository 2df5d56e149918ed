/*
 * Relays each emitted value unchanged to the activity's onDisputeClick, so the dispute handler
 * receives the original event object rather than a converted one.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import rx.functions.Action1;

final class CollectionDetailDisputeClickAction implements Action1 {
    private final CollectionDetailActivity activity;

    private CollectionDetailDisputeClickAction(CollectionDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1 of(CollectionDetailActivity activity) {
        return new CollectionDetailDisputeClickAction(activity);
    }

    @Override
    public void call(Object o) {
        activity.onDisputeClick(o);
    }
}
