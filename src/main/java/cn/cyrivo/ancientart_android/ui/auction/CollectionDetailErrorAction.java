package cn.cyrivo.ancientart_android.ui.auction;

import com.umeng.analytics.MobclickAgent;

import rx.functions.Action1;

/**
 * Rx callback that passes each emitted value unchanged to the bid-button analytics event. It keeps the
 * activity reachable while it is held.
 */
final class CollectionDetailErrorAction implements Action1 {
    private final CollectionDetailActivity activity;

    private CollectionDetailErrorAction(CollectionDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(CollectionDetailActivity activity) {
        return new CollectionDetailErrorAction(activity);
    }

    private static Action1 newInstance(CollectionDetailActivity activity) {
        return new CollectionDetailErrorAction(activity);
    }

    @Override
    public void call(Object obj) {
        MobclickAgent.onEvent(this.activity, "SANCHAY_DETAIL_COMMIT_ORDER");
    }
}
