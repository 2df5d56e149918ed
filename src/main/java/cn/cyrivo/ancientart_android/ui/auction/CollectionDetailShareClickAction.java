package cn.cyrivo.ancientart_android.ui.auction;

import com.umeng.analytics.MobclickAgent;

import rx.functions.Action1;

/**
 * Forwards each click event to the share analytics event unchanged; holds the activity while this action is
 * referenced.
 */
final class CollectionDetailShareClickAction implements Action1 {
    private final CollectionDetailActivity activity;

    private CollectionDetailShareClickAction(CollectionDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1 of(CollectionDetailActivity activity) {
        return new CollectionDetailShareClickAction(activity);
    }

    @Override
    public void call(Object o) {
        MobclickAgent.onEvent(activity, "SANCHAY_DETAIL_SHARE");
    }
}
