package cn.cyrivo.ancientart_android.ui.auction;

import com.umeng.analytics.MobclickAgent;

import rx.functions.Action1;

/**
 * Rx callback that passes each emitted value unchanged to the rules-tab analytics event. It keeps the activity
 * reachable while it is held.
 */
final class CollectionDetailHideAction implements Action1 {
    private final CollectionDetailActivity activity;

    private CollectionDetailHideAction(CollectionDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(CollectionDetailActivity activity) {
        return new CollectionDetailHideAction(activity);
    }

    private static Action1 newInstance(CollectionDetailActivity activity) {
        return new CollectionDetailHideAction(activity);
    }

    @Override
    public void call(Object obj) {
        MobclickAgent.onEvent(this.activity, "SANCHAY_DETAIL_AUCTION_RULE");
    }
}
