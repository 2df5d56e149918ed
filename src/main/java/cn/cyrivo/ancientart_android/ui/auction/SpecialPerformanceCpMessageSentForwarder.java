/*
 * Callback from ChatRoomManager for a sent chat message. It pairs the Rong message with a target
 * id fixed when the callback was built, and passes both to sendCpMessageText on the held activity.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import io.rong.imlib.model.Message;

import cn.cyrivo.ancientart_android.manager.ChatRoomManager;

final class SpecialPerformanceCpMessageSentForwarder implements ChatRoomManager.MessageSentCallback {
  private final SpecialPerformanceActivity activity;

  /**
   * Set once by of, so every sent message handled by this instance goes to the same target.
   */
  private final String targetId;

  private SpecialPerformanceCpMessageSentForwarder(SpecialPerformanceActivity activity, String targetId) {
    this.activity = activity;
    this.targetId = targetId;
  }

  public static ChatRoomManager.MessageSentCallback of(SpecialPerformanceActivity activity, String targetId) {
    return new SpecialPerformanceCpMessageSentForwarder(activity, targetId);
  }

  private static ChatRoomManager.MessageSentCallback create(SpecialPerformanceActivity activity, String targetId) {
    return new SpecialPerformanceCpMessageSentForwarder(activity, targetId);
  }

  @Override
  public void onSent(Message p0) {
    activity.sendCpMessageText(targetId, p0);
  }
}
