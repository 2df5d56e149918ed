package cn.cyrivo.ancientart_android.ui.auction;

import rx.functions.Action1;

/**
 * Relays each emitted value to switchFragment(rulesFragment); one instance per activity, kept alive by its
 * subscriber.
 */
final class CollectionDetailRulesFragmentAction implements Action1 {
    private final CollectionDetailActivity activity;

    private CollectionDetailRulesFragmentAction(CollectionDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1 of(CollectionDetailActivity activity) {
        return new CollectionDetailRulesFragmentAction(activity);
    }

    @Override
    public void call(Object o) {
        activity.switchFragment(activity.rulesFragment);
    }
}
