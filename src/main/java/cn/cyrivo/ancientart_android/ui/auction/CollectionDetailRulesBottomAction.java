package cn.cyrivo.ancientart_android.ui.auction;

import android.view.View;

import rx.functions.Action1;

/**
 * Forwards each emitted value unchanged to showing the bottom bar (rules tab); holds the activity while this
 * action is referenced.
 */
final class CollectionDetailRulesBottomAction implements Action1 {
    private final CollectionDetailActivity activity;

    private CollectionDetailRulesBottomAction(CollectionDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1 of(CollectionDetailActivity activity) {
        return new CollectionDetailRulesBottomAction(activity);
    }

    @Override
    public void call(Object o) {
        activity.llLayoutBottom.setVisibility(View.VISIBLE);
    }
}
