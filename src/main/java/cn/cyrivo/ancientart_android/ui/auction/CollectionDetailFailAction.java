package cn.cyrivo.ancientart_android.ui.auction;

import rx.functions.Action1;

/**
 * Rx callback that passes each emitted value unchanged to switchFragment(introduceFragment). It keeps the
 * activity reachable while it is held.
 */
final class CollectionDetailFailAction implements Action1 {
    private final CollectionDetailActivity activity;

    private CollectionDetailFailAction(CollectionDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(CollectionDetailActivity activity) {
        return new CollectionDetailFailAction(activity);
    }

    private static Action1 newInstance(CollectionDetailActivity activity) {
        return new CollectionDetailFailAction(activity);
    }

    @Override
    public void call(Object obj) {
        this.activity.switchFragment(this.activity.introduceFragment);
    }
}
