/*
 * Adapts the chat-room manager's sent-message callback to the activity: when onSent runs, the
 * Message goes on to appendImageMessage, and the activity stays strongly reachable while the
 * callback is held.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import io.rong.imlib.model.Message;

import cn.cyrivo.ancientart_android.manager.ChatRoomManager;

/**
 * Passes each sent Message to appendImageMessage. Unlike SpecialPerformanceCpMessageSentForwarder, it binds no target id.
 */
final class SpecialPerformanceImageMessageSentForwarder implements ChatRoomManager.MessageSentCallback {
  private final SpecialPerformanceActivity activity;

  private SpecialPerformanceImageMessageSentForwarder(SpecialPerformanceActivity activity) {
    this.activity = activity;
  }

  public static ChatRoomManager.MessageSentCallback of(SpecialPerformanceActivity activity) {
    return new SpecialPerformanceImageMessageSentForwarder(activity);
  }

  private static ChatRoomManager.MessageSentCallback create(SpecialPerformanceActivity activity) {
    return new SpecialPerformanceImageMessageSentForwarder(activity);
  }

  @Override
  public void onSent(Message p0) {
    // The Message is not checked, so a null one reaches appendImageMessage as null.
    activity.appendImageMessage(p0);
  }
}
