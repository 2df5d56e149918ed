package cn.cyrivo.ancientart_android.ui.auction;

import com.evlador.library.util.KeyboardUtil;

import rx.functions.Action1;

/**
 * Rx callback that passes each emitted value unchanged to KeyboardUtil.hide. It keeps the activity
 * reachable while it is held.
 */
final class CollectionDetailUpdateAction implements Action1 {
    private final CollectionDetailActivity activity;

    private CollectionDetailUpdateAction(CollectionDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(CollectionDetailActivity activity) {
        return new CollectionDetailUpdateAction(activity);
    }

    private static Action1 newInstance(CollectionDetailActivity activity) {
        return new CollectionDetailUpdateAction(activity);
    }

    @Override
    public void call(Object obj) {
        KeyboardUtil.hide(this.activity);
    }
}
