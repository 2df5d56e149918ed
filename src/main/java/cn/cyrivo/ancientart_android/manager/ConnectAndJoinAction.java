/*
 * Holds one connectAndJoin request's token, room id, callback and listener until the Rx chain
 * emits the shared client on the main thread. It then hands everything to connectPrivate.
 */
package cn.cyrivo.ancientart_android.manager;

import io.rong.imlib.RongIMClient;

import rx.functions.Action1;

final class ConnectAndJoinAction implements Action1 {
    private final ChatRoomManager manager;
    private final String token;
    private final long roomId;
    private final ChatRoomManager.JoinRoomCallback callback;
    private final MessageListener listener;

    private ConnectAndJoinAction(ChatRoomManager manager, String token, long roomId, ChatRoomManager.JoinRoomCallback callback, MessageListener listener) {
        this.manager = manager;
        this.token = token;
        this.roomId = roomId;
        this.callback = callback;
        this.listener = listener;
    }

    public static Action1 create(ChatRoomManager manager, String token, long roomId, ChatRoomManager.JoinRoomCallback callback, MessageListener listener) {
        return new ConnectAndJoinAction(manager, token, roomId, callback, listener);
    }

    @Override
    public void call(Object o) {
        // The raw Action1 argument is the RongIMClient emitted by ChatRoomManager's Observable.
        this.manager.connectPrivate(token, roomId, callback, listener, (RongIMClient) o);
    }
}
