/*
 * Logs the text form of each emitted value through Logger, with one stateless instance shared by
 * every subscriber.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import com.evlador.library.util.Logger;

import rx.functions.Action1;

final class CollectionDetailLogAction implements Action1 {
    private static final CollectionDetailLogAction INSTANCE = new CollectionDetailLogAction();

    private CollectionDetailLogAction() {
    }

    public static Action1 get() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        // toString is called directly, so emissions must be non-null.
        Logger.log(o.toString());
    }
}
