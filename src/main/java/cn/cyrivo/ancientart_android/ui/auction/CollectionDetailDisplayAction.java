package cn.cyrivo.ancientart_android.ui.auction;

import android.view.View;

import rx.functions.Action1;

/**
 * Rx callback that passes each emitted value unchanged to hiding the comment bar (intro tab). It keeps
 * the activity reachable while it is held.
 */
final class CollectionDetailDisplayAction implements Action1 {
    private final CollectionDetailActivity activity;

    private CollectionDetailDisplayAction(CollectionDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(CollectionDetailActivity activity) {
        return new CollectionDetailDisplayAction(activity);
    }

    private static Action1 newInstance(CollectionDetailActivity activity) {
        return new CollectionDetailDisplayAction(activity);
    }

    @Override
    public void call(Object obj) {
        this.activity.rlLayoutComment.setVisibility(View.GONE);
    }
}
