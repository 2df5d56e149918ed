/*
 * Adapts Rong's connection status listener to a JoinRoomCallback. joinRoom installs one per join,
 * and each status change goes with the stored callback to handleConnectionStatus, which decides
 * whether to report it.
 */
package cn.cyrivo.ancientart_android.manager;

import io.rong.imlib.RongIMClient;

final class ConnectionStatusForwarder implements RongIMClient.ConnectionStatusListener {
    /**
     * When this is null, handleConnectionStatus ignores every status.
     */
    private final ChatRoomManager.JoinRoomCallback callback;

    private ConnectionStatusForwarder(ChatRoomManager.JoinRoomCallback callback) {
        this.callback = callback;
    }

    public static RongIMClient.ConnectionStatusListener create(ChatRoomManager.JoinRoomCallback callback) {
        return new ConnectionStatusForwarder(callback);
    }

    @Override
    public void onChanged(ConnectionStatus connectionStatus) {
        ChatRoomManager.handleConnectionStatus(callback, connectionStatus);
    }
}
