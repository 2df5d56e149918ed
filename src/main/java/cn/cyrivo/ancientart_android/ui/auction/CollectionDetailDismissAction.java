package cn.cyrivo.ancientart_android.ui.auction;

import android.view.View;

import rx.functions.Action1;

/**
 * Rx callback that passes each emitted value unchanged to showing the bottom bar (intro tab). It keeps the
 * activity reachable while it is held.
 */
final class CollectionDetailDismissAction implements Action1 {
    private final CollectionDetailActivity activity;

    private CollectionDetailDismissAction(CollectionDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(CollectionDetailActivity activity) {
        return new CollectionDetailDismissAction(activity);
    }

    private static Action1 newInstance(CollectionDetailActivity activity) {
        return new CollectionDetailDismissAction(activity);
    }

    @Override
    public void call(Object obj) {
        this.activity.llLayoutBottom.setVisibility(View.VISIBLE);
    }
}
