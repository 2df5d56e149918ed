package cn.cyrivo.ancientart_android.ui.adapter;

import android.view.ViewTreeObserver;

/**
 * Fires on every scroll anywhere in the observed view tree. Each call forwards to
 * requestFocusOnLayout.
 */
final class ChatScrollRefreshListener implements ViewTreeObserver.OnScrollChangedListener {
    private final ChatMsgAdapter adapter;

    private ChatScrollRefreshListener(ChatMsgAdapter adapter) {
        this.adapter = adapter;
    }

    public static ViewTreeObserver.OnScrollChangedListener create(ChatMsgAdapter adapter) {
        return new ChatScrollRefreshListener(adapter);
    }

    @Override public void onScrollChanged() {
        adapter.requestFocusOnLayout();
    }
}
