package cn.cyrivo.ancientart_android.ui.auction;

import com.umeng.analytics.MobclickAgent;

import rx.functions.Action1;

/**
 * Passes each click event unchanged to the follow analytics event; holds the activity while this action is
 * referenced.
 */
final class CollectionDetailConcernClickAction implements Action1 {
    private final CollectionDetailActivity activity;

    private CollectionDetailConcernClickAction(CollectionDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1 of(CollectionDetailActivity activity) {
        return new CollectionDetailConcernClickAction(activity);
    }

    @Override
    public void call(Object o) {
        MobclickAgent.onEvent(activity, "SANCHAY_DETAIL_CONCERN");
    }
}
