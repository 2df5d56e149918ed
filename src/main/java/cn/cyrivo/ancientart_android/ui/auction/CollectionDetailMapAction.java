package cn.cyrivo.ancientart_android.ui.auction;

import rx.functions.Func1;

/**
 * Rx function that returns whether the activity holds a detail response for each value. It keeps the activity
 * reachable while it is held.
 */
final class CollectionDetailMapAction implements Func1 {
    private final CollectionDetailActivity activity;

    private CollectionDetailMapAction(CollectionDetailActivity activity) {
        this.activity = activity;
    }

    public static Func1 create(CollectionDetailActivity activity) {
        return new CollectionDetailMapAction(activity);
    }

    private static Func1 newInstance(CollectionDetailActivity activity) {
        return new CollectionDetailMapAction(activity);
    }

    @Override
    public Object call(Object obj) {
        return this.activity.detailResponse != null;
    }
}
