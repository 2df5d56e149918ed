package cn.cyrivo.ancientart_android.ui.auction;

import android.view.View;

import rx.functions.Action1;

/**
 * Relays each emitted value unchanged to showing the comment bar; no type check beyond the raw Action1
 * signature.
 */
final class CollectionDetailCommentLayoutAction implements Action1 {
    private final CollectionDetailActivity activity;

    private CollectionDetailCommentLayoutAction(CollectionDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1 of(CollectionDetailActivity activity) {
        return new CollectionDetailCommentLayoutAction(activity);
    }

    @Override
    public void call(Object o) {
        activity.rlLayoutComment.setVisibility(View.VISIBLE);
    }
}
