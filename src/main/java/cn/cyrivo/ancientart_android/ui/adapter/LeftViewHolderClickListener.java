package cn.cyrivo.ancientart_android.ui.adapter;

import android.view.View;

/**
 * Captures the holder and the text at bind time. A click forwards both, with the view, to
 * LeftViewHolder.handleImageClick.
 */
final class LeftViewHolderClickListener implements View.OnClickListener {
    private final ChatMsgAdapter.LeftViewHolder holder;
    private final String text;

    private LeftViewHolderClickListener(ChatMsgAdapter.LeftViewHolder holder, String text) {
        this.holder = holder;
        this.text = text;
    }

    public static View.OnClickListener create(ChatMsgAdapter.LeftViewHolder holder, String text) {
        return new LeftViewHolderClickListener(holder, text);
    }

    @Override public void onClick(View view) {
        holder.handleImageClick(text, view);
    }
}
