package cn.cyrivo.ancientart_android.ui.auction;

import rx.functions.Action1;

/**
 * Passes each emitted value to selectTab(tvTabComment); holds the activity for as long as this is
 * referenced.
 */
final class CollectionDetailCommentTabAction implements Action1 {
    private final CollectionDetailActivity activity;

    private CollectionDetailCommentTabAction(CollectionDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1 of(CollectionDetailActivity activity) {
        return new CollectionDetailCommentTabAction(activity);
    }

    @Override
    public void call(Object o) {
        activity.selectTab(activity.tvTabComment);
    }
}
