package cn.cyrivo.ancientart_android.ui.auction;

import rx.functions.Action1;

/**
 * Rx callback that passes each emitted value unchanged to selectTab(tvTabRules). It keeps the activity
 * reachable while it is held.
 */
final class CollectionDetailToastAction implements Action1 {
    private final CollectionDetailActivity activity;

    private CollectionDetailToastAction(CollectionDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(CollectionDetailActivity activity) {
        return new CollectionDetailToastAction(activity);
    }

    private static Action1 newInstance(CollectionDetailActivity activity) {
        return new CollectionDetailToastAction(activity);
    }

    @Override
    public void call(Object obj) {
        this.activity.selectTab(this.activity.tvTabRules);
    }
}
