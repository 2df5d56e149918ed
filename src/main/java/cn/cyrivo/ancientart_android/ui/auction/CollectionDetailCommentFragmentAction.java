package cn.cyrivo.ancientart_android.ui.auction;

import rx.functions.Action1;

/**
 * Passes each emitted value unchanged to switchFragment(commentFragment); the raw type accepts any Object
 * including null.
 */
final class CollectionDetailCommentFragmentAction implements Action1 {
    private final CollectionDetailActivity activity;

    private CollectionDetailCommentFragmentAction(CollectionDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1 of(CollectionDetailActivity activity) {
        return new CollectionDetailCommentFragmentAction(activity);
    }

    @Override
    public void call(Object o) {
        activity.switchFragment(activity.commentFragment);
    }
}
