package cn.cyrivo.ancientart_android.ui.adapter;

import android.view.ViewTreeObserver;

/**
 * Fires on each scroll in the view tree and forwards it to requestFocusOnLayoutAgain.
 */
final class ChatScrollLoadListener implements ViewTreeObserver.OnScrollChangedListener {
    private final ChatMsgAdapter adapter;

    private ChatScrollLoadListener(ChatMsgAdapter adapter) {
        this.adapter = adapter;
    }

    public static ViewTreeObserver.OnScrollChangedListener create(ChatMsgAdapter adapter) {
        return new ChatScrollLoadListener(adapter);
    }

    @Override public void onScrollChanged() {
        adapter.requestFocusOnLayoutAgain();
    }
}
