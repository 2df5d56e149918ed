package cn.cyrivo.ancientart_android.ui.auction;

import com.umeng.analytics.MobclickAgent;

import rx.functions.Action1;

/**
 * Forwards each click event object unchanged to the comment-tab analytics event; the raw Action1 type accepts any
 * value.
 */
final class CollectionDetailCommentClickAction implements Action1 {
    private final CollectionDetailActivity activity;

    private CollectionDetailCommentClickAction(CollectionDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1 of(CollectionDetailActivity activity) {
        return new CollectionDetailCommentClickAction(activity);
    }

    @Override
    public void call(Object o) {
        MobclickAgent.onEvent(activity, "SANCHAY_DETAIL_COMMENT");
    }
}
