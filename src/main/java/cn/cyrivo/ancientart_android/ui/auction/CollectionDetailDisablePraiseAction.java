package cn.cyrivo.ancientart_android.ui.auction;

import rx.functions.Action1;

/**
 * Relays each emitted value unchanged to llPraise.setClickable(false); keeps the activity referenced while
 * its subscriber holds it.
 */
final class CollectionDetailDisablePraiseAction implements Action1 {
    private final CollectionDetailActivity activity;

    private CollectionDetailDisablePraiseAction(CollectionDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1 of(CollectionDetailActivity activity) {
        return new CollectionDetailDisablePraiseAction(activity);
    }

    @Override
    public void call(Object o) {
        activity.llPraise.setClickable(false);
    }
}
