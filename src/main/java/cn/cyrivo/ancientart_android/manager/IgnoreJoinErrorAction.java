/*
 * Shared onError handler for connectAndJoin's chain. It forwards the Throwable to
 * ignoreConnectError, which drops it.
 */
package cn.cyrivo.ancientart_android.manager;

import rx.functions.Action1;

final class IgnoreJoinErrorAction implements Action1 {
    private final static IgnoreJoinErrorAction INSTANCE = new IgnoreJoinErrorAction();

    private IgnoreJoinErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        ChatRoomManager.ignoreConnectError((Throwable) o);
    }
}
