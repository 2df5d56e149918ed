package cn.cyrivo.ancientart_android.ui.auction;

import rx.functions.Action1;

/**
 * Relays each emitted value to requestPhonePermission; the raw Action1 type gives no compile-time type
 * check.
 */
final class CollectionDetailHandleShareAction implements Action1 {
    private final CollectionDetailActivity activity;

    private CollectionDetailHandleShareAction(CollectionDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1 of(CollectionDetailActivity activity) {
        return new CollectionDetailHandleShareAction(activity);
    }

    @Override
    public void call(Object o) {
        activity.requestPhonePermission();
    }
}
