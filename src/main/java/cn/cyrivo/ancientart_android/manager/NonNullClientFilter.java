/*
 * Stateless shared first filter of quitRoom. It stops the chain when the static client is null,
 * using ChatRoomManager.isClientPresent.
 */
package cn.cyrivo.ancientart_android.manager;

import io.rong.imlib.RongIMClient;

import rx.functions.Func1;

final class NonNullClientFilter implements Func1 {
    private final static NonNullClientFilter INSTANCE = new NonNullClientFilter();

    private NonNullClientFilter() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        // Returns a boxed Boolean for Observable.filter.
        return ChatRoomManager.isClientPresent((RongIMClient) o);
    }
}
