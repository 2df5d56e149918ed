/*
 * Holds one connect request's token, room id, callback and listener until the Rx chain emits the
 * shared client on the main thread. It then hands everything to connectWithClient.
 */
package cn.cyrivo.ancientart_android.manager;

import io.rong.imlib.RongIMClient;

import rx.functions.Action1;

final class ConnectRoomAction implements Action1 {
    private final ChatRoomManager manager;
    private final String token;
    private final long roomId;
    private final ChatRoomManager.JoinRoomCallback callback;
    private final MessageListener listener;

    private ConnectRoomAction(ChatRoomManager manager, String token, long roomId, ChatRoomManager.JoinRoomCallback callback, MessageListener listener) {
        this.manager = manager;
        this.token = token;
        this.roomId = roomId;
        this.callback = callback;
        this.listener = listener;
    }

    public static Action1 create(ChatRoomManager manager, String token, long roomId, ChatRoomManager.JoinRoomCallback callback, MessageListener listener) {
        return new ConnectRoomAction(manager, token, roomId, callback, listener);
    }

    @Override
    public void call(Object o) {
        // Each retry from connectWithClient goes through connect again and builds a fresh action
        // with the same values.
        this.manager.connectWithClient(token, roomId, callback, listener, (RongIMClient) o);
    }
}
