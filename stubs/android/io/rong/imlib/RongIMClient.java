/*
 * Stand-in for RongCloud IMLib 2.x (not served): an in-process IM client.
 *
 * - connect(token): an empty token is rejected (onTokenIncorrect); any other token connects, and
 *   the user id is the part of the token before its first '@' (the whole token when it has none).
 *   Status changes go to the one ConnectionStatusListener (CONNECTED, DISCONNECTED).
 * - joinChatRoom / quitChatRoom keep the set of rooms this client is in (cleared on disconnect).
 * - sendMessage / sendImageMessage (connected, and in the room for a chat-room message): the
 *   message gets an id, the current user as sender unless the caller set one, and, for images,
 *   the local file as its remote ("uploaded") URI; the callbacks report success. As with the
 *   real service, the sender's own receive listener does not get its message back (the app shows
 *   it from the send callback; an echo would show it twice), and this process holds no other
 *   member's client, so other members are played through the hooks below.
 * - Received contents are decoded from their encode() bytes through the class registered for
 *   their @MessageTag (registerMessageType; text, image and voice are built in); contents of
 *   unregistered types are not delivered.
 *
 * Hooks for tests and the start command (not part of the library's API): other members' messages
 * enter through deliverToChatRoom(roomId, senderUserId, content) and private (system) messages
 * through deliverFromUser(senderUserId, content). They reach the receive listener on the calling
 * thread, with sent time now and left = 0, when the client is connected (and in the room).
 */
package io.rong.imlib;

import android.content.Context;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Map<String, Class<? extends MessageContent>> messageTypes = new ConcurrentHashMap<>();
    private static volatile ConnectionStatusListener statusListener;
    private static volatile OnReceiveMessageListener receiveListener;

    static {
        messageTypes.put("RC:TxtMsg", TextMessage.class);
        messageTypes.put("RC:ImgMsg", ImageMessage.class);
        messageTypes.put("RC:VcMsg", VoiceMessage.class);
    }

    private volatile ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private volatile String token;
    private volatile String userId;
    private final Set<String> chatRooms = ConcurrentHashMap.newKeySet();
    private final AtomicInteger messageIds = new AtomicInteger();

    /** The client runs in this process; there is no service to bind. */
    public static void init(Context context) {
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static RongIMClient connect(String token, ConnectCallback callback) {
        INSTANCE.doConnect(token, callback);
        return INSTANCE;
    }

    public void reconnect(ConnectCallback callback) {
        if (token == null) {
            if (callback != null) {
                callback.onError(ErrorCode.RC_NET_CHANNEL_INVALID);
            }
            return;
        }
        doConnect(token, callback);
    }

    private void doConnect(String token, ConnectCallback callback) {
        if (token == null || token.isEmpty()) {
            if (callback != null) {
                callback.onTokenIncorrect();
            }
            return;
        }
        this.token = token;
        int at = token.indexOf('@');
        userId = at < 0 ? token : token.substring(0, at);
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        if (callback != null) {
            callback.onSuccess(userId);
        }
    }

    public void disconnect() {
        chatRooms.clear();
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    /** Disconnects and forgets the user and token. */
    public void logout() {
        disconnect();
        token = null;
        userId = null;
    }

    private void setStatus(ConnectionStatusListener.ConnectionStatus newStatus) {
        if (status == newStatus) {
            return;
        }
        status = newStatus;
        ConnectionStatusListener listener = statusListener;
        if (listener != null) {
            listener.onChanged(newStatus);
        }
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public String getCurrentUserId() {
        return userId;
    }

    /** Local clock minus server clock; the server is this process. */
    public long getDeltaTime() {
        return 0;
    }

    public static void registerMessageType(Class<? extends MessageContent> type) throws AnnotationNotFoundException {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new AnnotationNotFoundException(type.getName() + " has no @MessageTag");
        }
        messageTypes.put(tag.value(), type);
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    public void joinChatRoom(String chatRoomId, int defMessageCount, OperationCallback callback) {
        if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            callback.onError(ErrorCode.RC_NET_CHANNEL_INVALID);
            return;
        }
        chatRooms.add(chatRoomId);
        callback.onSuccess();
    }

    public void quitChatRoom(String chatRoomId, OperationCallback callback) {
        if (!chatRooms.remove(chatRoomId)) {
            callback.onError(ErrorCode.NOT_IN_CHATROOM);
            return;
        }
        callback.onSuccess();
    }

    public void sendMessage(Message message, String pushContent, String pushData,
                            SendMessageCallback callback, ResultCallback<Message> resultCallback) {
        ErrorCode error = checkSend(message);
        if (error != null) {
            if (resultCallback != null) {
                resultCallback.onError(error);
            }
            if (callback != null) {
                callback.onError(message.getMessageId(), error);
            }
            return;
        }
        if (resultCallback != null) {
            resultCallback.onSuccess(message);
        }
        if (callback != null) {
            callback.onSuccess(message.getMessageId());
        }
    }

    public void sendImageMessage(Message message, String pushContent, String pushData, SendImageMessageCallback callback) {
        ErrorCode error = checkSend(message);
        if (error != null) {
            callback.onError(message, error);
            return;
        }
        callback.onAttached(message);
        callback.onProgress(message, 100);
        callback.onSuccess(message);
    }

    /** Stamps the message as sent, or says why it cannot be. */
    private ErrorCode checkSend(Message message) {
        if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            return ErrorCode.RC_NET_CHANNEL_INVALID;
        }
        if (message.getConversationType() == Conversation.ConversationType.CHATROOM
                && !chatRooms.contains(message.getTargetId())) {
            return ErrorCode.NOT_IN_CHATROOM;
        }
        message.setMessageId(messageIds.incrementAndGet());
        if (message.getSenderUserId() == null) {
            message.setSenderUserId(userId);
        }
        if (message.getSentTime() == 0) {
            message.setSentTime(System.currentTimeMillis());
        }
        upload(message.getContent());
        return null;
    }

    private static void upload(MessageContent content) {
        if (content instanceof ImageMessage && ((ImageMessage) content).getRemoteUri() == null) {
            ((ImageMessage) content).setRemoteUri(((ImageMessage) content).getLocalUri());
        }
    }

    /** Hook: delivers content into a chat room as member senderUserId sent it. Returns whether the listener got it. */
    public static boolean deliverToChatRoom(String chatRoomId, String senderUserId, MessageContent content) {
        if (!INSTANCE.chatRooms.contains(chatRoomId)) {
            return false;
        }
        return INSTANCE.deliver(Conversation.ConversationType.CHATROOM, chatRoomId, senderUserId, content);
    }

    /** Hook: delivers content as a private message from senderUserId (e.g. the system account). */
    public static boolean deliverFromUser(String senderUserId, MessageContent content) {
        return INSTANCE.deliver(Conversation.ConversationType.PRIVATE, senderUserId, senderUserId, content);
    }

    private boolean deliver(Conversation.ConversationType type, String targetId, String senderUserId, MessageContent content) {
        OnReceiveMessageListener listener = receiveListener;
        if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED || listener == null) {
            return false;
        }
        upload(content);
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        Class<? extends MessageContent> type2 = tag == null ? null : messageTypes.get(tag.value());
        if (type2 == null) {
            return false;
        }
        Message message = new Message();
        try {
            message.setContent(type2.getConstructor(byte[].class).newInstance((Object) content.encode()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot decode " + tag.value(), e);
        }
        message.setMessageId(messageIds.incrementAndGet());
        message.setConversationType(type);
        message.setTargetId(targetId);
        message.setSenderUserId(senderUserId);
        message.setSentTime(System.currentTimeMillis());
        listener.onReceived(message, 0);
        return true;
    }

    public enum ErrorCode {
        RC_NET_CHANNEL_INVALID, NOT_IN_CHATROOM
    }

    public static abstract class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);

        public abstract void onTokenIncorrect();
    }

    public static abstract class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class SendMessageCallback {
        public abstract void onSuccess(Integer messageId);

        public abstract void onError(Integer messageId, ErrorCode errorCode);
    }

    public static abstract class SendImageMessageCallback {
        public abstract void onAttached(Message message);

        public abstract void onError(Message message, ErrorCode errorCode);

        public abstract void onSuccess(Message message);

        public abstract void onProgress(Message message, int progress);
    }

    public interface OnReceiveMessageListener {
        /** left: how many more messages of the same batch follow. */
        boolean onReceived(Message message, int left);
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            NETWORK_UNAVAILABLE(-1), CONNECTED(0), DISCONNECTED(2), KICKED_OFFLINE_BY_OTHER_CLIENT(3),
            TOKEN_INCORRECT(4), SERVER_INVALID(5);

            private final int value;

            ConnectionStatus(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }
        }
    }
}
