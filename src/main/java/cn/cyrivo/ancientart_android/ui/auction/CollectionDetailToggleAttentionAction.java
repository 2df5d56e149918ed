package cn.cyrivo.ancientart_android.ui.auction;

import rx.functions.Action1;

/**
 * Relays each emitted value to flipping detailResponse's attentioned flag; the raw Action1 type accepts any Object
 * including null.
 */
final class CollectionDetailToggleAttentionAction implements Action1 {
    private final CollectionDetailActivity activity;

    private CollectionDetailToggleAttentionAction(CollectionDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1 of(CollectionDetailActivity activity) {
        return new CollectionDetailToggleAttentionAction(activity);
    }

    @Override
    public void call(Object o) {
        activity.detailResponse.setAttentioned(!activity.detailResponse.isAttentioned());
    }
}
