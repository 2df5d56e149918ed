/*
 * Stateless shared filter in quitRoom's chain. It lets the client through only when
 * ChatRoomManager.isConnected reports CONNECTED.
 */
package cn.cyrivo.ancientart_android.manager;

import io.rong.imlib.RongIMClient;

import rx.functions.Func1;

final class ConnectedClientFilter implements Func1 {
    private final static ConnectedClientFilter INSTANCE = new ConnectedClientFilter();

    private ConnectedClientFilter() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        // Observable.filter tests the boxed Boolean returned here.
        return ChatRoomManager.isConnected((RongIMClient) o);
    }
}
