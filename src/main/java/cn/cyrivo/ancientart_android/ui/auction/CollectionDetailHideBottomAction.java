package cn.cyrivo.ancientart_android.ui.auction;

import android.view.View;

import rx.functions.Action1;

/**
 * Forwards each emitted value to hiding the bottom bar; keeps the activity referenced while its
 * subscriber holds it.
 */
final class CollectionDetailHideBottomAction implements Action1 {
    private final CollectionDetailActivity activity;

    private CollectionDetailHideBottomAction(CollectionDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1 of(CollectionDetailActivity activity) {
        return new CollectionDetailHideBottomAction(activity);
    }

    @Override
    public void call(Object o) {
        activity.llLayoutBottom.setVisibility(View.GONE);
    }
}
