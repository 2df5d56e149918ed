package cn.cyrivo.ancientart_android.ui.adapter;

import android.view.View;

/**
 * Captures the holder and the text when created. A click forwards both, with the view, to
 * SuperHolder.handleTextClick.
 */
final class SuperHolderClickListener implements View.OnClickListener {
    private final ChatMsgAdapter.SuperHolder holder;
    private final String text;

    private SuperHolderClickListener(ChatMsgAdapter.SuperHolder holder, String text) {
        this.holder = holder;
        this.text = text;
    }

    public static View.OnClickListener create(ChatMsgAdapter.SuperHolder holder, String text) {
        return new SuperHolderClickListener(holder, text);
    }

    @Override public void onClick(View view) {
        holder.handleTextClick(text, view);
    }
}
