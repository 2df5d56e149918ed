/*
 * Shared stateless onError handler for onReceived's dispatch chain. It passes the Throwable to
 * ignoreDispatchError, so a failing listener call does not raise OnErrorNotImplementedException.
 */
package cn.cyrivo.ancientart_android.manager;

import rx.functions.Action1;

final class IgnoreDispatchErrorAction implements Action1 {
    private final static IgnoreDispatchErrorAction INSTANCE = new IgnoreDispatchErrorAction();

    private IgnoreDispatchErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        ChatRoomManager.ignoreDispatchError((Throwable) o);
    }
}
