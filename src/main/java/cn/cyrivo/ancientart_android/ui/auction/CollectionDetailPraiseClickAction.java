package cn.cyrivo.ancientart_android.ui.auction;

import com.umeng.analytics.MobclickAgent;

import rx.functions.Action1;

/**
 * Forwards each click event unchanged to the like analytics event; holds the activity while this action is
 * referenced.
 */
final class CollectionDetailPraiseClickAction implements Action1 {
    private final CollectionDetailActivity activity;

    private CollectionDetailPraiseClickAction(CollectionDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1 of(CollectionDetailActivity activity) {
        return new CollectionDetailPraiseClickAction(activity);
    }

    @Override
    public void call(Object o) {
        MobclickAgent.onEvent(activity, "SANCHAY_DETAIL_PRAISE");
    }
}
