/*
 * Adapts an Rx callback to ChatMsgAdapter, holding a strong reference to the one adapter passed to
 * create.
 */
package cn.cyrivo.ancientart_android.ui.adapter;

import rx.functions.Action1;

/**
 * Hands every emitted value to the adapter's scrollToBottom.
 */
final class ChatMsgUpdateAction implements Action1 {
    private final ChatMsgAdapter adapter;

    private ChatMsgUpdateAction(ChatMsgAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The constructor is private, so this factory is the only way to build one.
     */
    public static Action1 create(ChatMsgAdapter adapter) {
        return new ChatMsgUpdateAction(adapter);
    }

    @Override public void call(Object value) {
        adapter.scrollToBottom(value);
    }
}
