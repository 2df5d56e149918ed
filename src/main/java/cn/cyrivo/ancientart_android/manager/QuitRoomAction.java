/*
 * Holds one quitRoom call's room id and callback until the filtered chain emits a connected client
 * on the main thread, then calls quitRoomWithClient.
 */
package cn.cyrivo.ancientart_android.manager;

import io.rong.imlib.RongIMClient;

import rx.functions.Action1;

final class QuitRoomAction implements Action1 {
    private final ChatRoomManager manager;
    private final long roomId;
    /**
     * When this is null, quitRoomWithClient reports nothing.
     */
    private final ChatRoomManager.QuitRoomCallback callback;

    private QuitRoomAction(ChatRoomManager manager, long roomId, ChatRoomManager.QuitRoomCallback callback) {
        this.manager = manager;
        this.roomId = roomId;
        this.callback = callback;
    }

    public static Action1 create(ChatRoomManager manager, long roomId, ChatRoomManager.QuitRoomCallback callback) {
        return new QuitRoomAction(manager, roomId, callback);
    }

    @Override
    public void call(Object o) {
        this.manager.quitRoomWithClient(roomId, callback, (RongIMClient) o);
    }
}
