/*
 * Adapts the chat room's sent-message callback to the voice touch listener. Each Message reported
 * as sent goes, unchanged, to that listener's appendMessage.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import cn.cyrivo.ancientart_android.manager.ChatRoomManager;

import io.rong.imlib.model.Message;

final class SpecialPerformanceMessageListener implements ChatRoomManager.MessageSentCallback {
    private final SpecialPerformanceActivity.VoiceTouchListener listener;

    private SpecialPerformanceMessageListener(SpecialPerformanceActivity.VoiceTouchListener listener) {
        this.listener = listener;
    }

    public static ChatRoomManager.MessageSentCallback of(SpecialPerformanceActivity.VoiceTouchListener listener) {
        return new SpecialPerformanceMessageListener(listener);
    }

    @Override
    public void onSent(Message message) {
        // The listener, fixed at creation, decides how the sent message is shown.
        listener.appendMessage(message);
    }
}
