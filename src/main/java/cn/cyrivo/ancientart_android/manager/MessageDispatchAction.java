/*
 * Carries a received message and its content across the hop to the main thread. The Observable's
 * item is the offline flag, so call gets that flag and passes all three to dispatchMessage.
 */
package cn.cyrivo.ancientart_android.manager;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import rx.functions.Action1;

final class MessageDispatchAction implements Action1 {
    private final ChatRoomManager manager;
    private final MessageContent content;
    private final Message message;

    private MessageDispatchAction(ChatRoomManager manager, MessageContent content, Message message) {
        this.manager = manager;
        this.content = content;
        this.message = message;
    }

    public static Action1 create(ChatRoomManager manager, MessageContent content, Message message) {
        return new MessageDispatchAction(manager, content, message);
    }

    @Override
    public void call(Object o) {
        // The raw argument is the Boolean computed in onReceived.
        this.manager.dispatchMessage(content, message, (Boolean) o);
    }
}
