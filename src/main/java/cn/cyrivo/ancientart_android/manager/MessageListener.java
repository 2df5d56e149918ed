/*
 * Callbacks that are split by Rong IM message content type, each receiving the raw Message, its
 * typed content and a leftSide flag, plus a boolean query that decides interception for a message.
 */
package cn.cyrivo.ancientart_android.manager;

import cn.cyrivo.ancientart_android.model.CpMessageContent;

import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

public interface MessageListener {
    void onTextMessage(Message message, TextMessage textMsg, boolean leftSide);

    void onImageMessage(Message message, ImageMessage imageMsg, boolean leftSide);

    void onVoiceMessage(Message message, VoiceMessage voiceMsg, boolean leftSide);

    void onCpMessage(Message message, CpMessageContent reward, boolean leftSide);

    /**
     * Takes the same Message and leftSide as the typed callbacks, but returns a boolean instead of
     * handling content.
     */
    boolean shouldInterceptMessage(Message message, boolean leftSide);
}
