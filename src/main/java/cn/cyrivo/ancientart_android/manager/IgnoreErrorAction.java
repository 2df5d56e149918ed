/*
 * Shared onError handler for connect's chain. It forwards the Throwable to ignoreError, which
 * drops it.
 */
package cn.cyrivo.ancientart_android.manager;

import rx.functions.Action1;

final class IgnoreErrorAction implements Action1 {
    private final static IgnoreErrorAction INSTANCE = new IgnoreErrorAction();

    private IgnoreErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        ChatRoomManager.ignoreError((Throwable) o);
    }
}
