package cn.cyrivo.ancientart_android.ui.auction;

import rx.functions.Action1;

/**
 * Passes each emitted value to flipping detailResponse's praised flag; the raw Action1 type accepts any Object without
 * checks.
 */
final class CollectionDetailTogglePraisedAction implements Action1 {
    private final CollectionDetailActivity activity;

    private CollectionDetailTogglePraisedAction(CollectionDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1 of(CollectionDetailActivity activity) {
        return new CollectionDetailTogglePraisedAction(activity);
    }

    @Override
    public void call(Object o) {
        activity.detailResponse.setPraised(!activity.detailResponse.isPraised());
    }
}
