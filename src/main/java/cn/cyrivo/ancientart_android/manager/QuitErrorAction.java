/*
 * onError handler for quitRoom. It keeps the caller's QuitRoomCallback and passes it, with the
 * Throwable, to ignoreQuitError.
 */
package cn.cyrivo.ancientart_android.manager;

import rx.functions.Action1;

final class QuitErrorAction implements Action1 {
    /**
     * Each quitRoom call creates a new instance, because this field holds that call's callback.
     */
    private final ChatRoomManager.QuitRoomCallback callback;

    private QuitErrorAction(ChatRoomManager.QuitRoomCallback callback) {
        this.callback = callback;
    }

    public static Action1 create(ChatRoomManager.QuitRoomCallback callback) {
        return new QuitErrorAction(callback);
    }

    @Override
    public void call(Object o) {
        ChatRoomManager.ignoreQuitError(callback, (Throwable) o);
    }
}
