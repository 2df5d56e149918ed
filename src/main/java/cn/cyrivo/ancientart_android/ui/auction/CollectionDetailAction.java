/*
 * Create wraps the given detail activity, which is both the context for the Umeng event and the
 * object held while subscribed. The emitted value is never read, so any emission produces the same
 * event.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import com.umeng.analytics.MobclickAgent;

import rx.functions.Action1;

/**
 * RxJava action passing each emitted value, uncast, to the bid-record click analytics event.
 */
final class CollectionDetailAction implements Action1 {
    private final CollectionDetailActivity activity;

    private CollectionDetailAction(CollectionDetailActivity collectionDetailActivity) {
        this.activity = collectionDetailActivity;
    }

    public static Action1 create(CollectionDetailActivity collectionDetailActivity) {
        return new CollectionDetailAction(collectionDetailActivity);
    }

    @Override
    public void call(Object obj) {
        MobclickAgent.onEvent(activity, "SANCHAY_DETAIL_BIDRECORD");
    }
}
