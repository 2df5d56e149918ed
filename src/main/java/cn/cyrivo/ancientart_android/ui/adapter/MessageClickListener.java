/*
 * Lets a chat row register a plain listener object in place of an inner class. Everything
 * handleVoiceClick needs is captured once at creation and passed back on each tap.
 */
package cn.cyrivo.ancientart_android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.rong.imlib.model.Message;

/**
 * Click handler that forwards a chat message tap to the holder's handleVoiceClick, passing the
 * views and selection flag captured at creation plus the clicked view.
 */
final class MessageClickListener implements View.OnClickListener {
    /**
     * A snapshot taken at creation; later changes to the row's selection are not seen unless a new
     * listener is set.
     */
    private final boolean selected;
    private final ChatMsgAdapter.SuperHolder holder;
    private final Message message;
    private final ImageView imageView;
    private final TextView textView;



    /**
     * Only factory reachable from other classes; the arguments go to the constructor in the same
     * order.
     */
    public static View.OnClickListener create(ChatMsgAdapter.SuperHolder holder, Message message, ImageView imageView, boolean selected, TextView textView) {
        return new MessageClickListener(holder, message, imageView, selected,  textView);
    }
    private static View.OnClickListener of(ChatMsgAdapter.SuperHolder holder, Message message, ImageView imageView, boolean selected, TextView textView) {
        return new MessageClickListener(holder, message, imageView, selected, textView);
    }

    private MessageClickListener(ChatMsgAdapter.SuperHolder holder, Message message, ImageView imageView, boolean selected, TextView textView) {
        this.holder = holder;
        this.message=message;
        this.imageView=imageView;
        this.selected=selected;
        this.textView=textView;
    }

    @Override
    public void onClick(final View v) {

        // The clicked view is passed as the last argument, after the values captured at creation.
        holder.handleVoiceClick(message,imageView,selected,textView,v);

    }
}
