package cn.cyrivo.ancientart_android.ui.auction;

import rx.functions.Action1;

/**
 * Rx callback that passes each emitted value unchanged to selectTab(tvTabProduce). It keeps the activity
 * reachable while it is held.
 */
final class CollectionDetailRefreshAction implements Action1 {
    private final CollectionDetailActivity activity;

    private CollectionDetailRefreshAction(CollectionDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(CollectionDetailActivity activity) {
        return new CollectionDetailRefreshAction(activity);
    }

    private static Action1 newInstance(CollectionDetailActivity activity) {
        return new CollectionDetailRefreshAction(activity);
    }

    @Override
    public void call(Object obj) {
        this.activity.selectTab(this.activity.tvTabProduce);
    }
}
