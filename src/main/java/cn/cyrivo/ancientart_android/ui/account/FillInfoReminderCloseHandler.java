/*
 * Forwards each emitted item untyped to onClose. The reminder activity that receives it is bound
 * once, at creation.
 */
package cn.cyrivo.ancientart_android.ui.account;

import rx.functions.Action1;

final class FillInfoReminderCloseHandler implements Action1 {
  private final FillInfoReminderActivity activity;

  private FillInfoReminderCloseHandler(FillInfoReminderActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(FillInfoReminderActivity activity) {
    return new FillInfoReminderCloseHandler(activity);
  }

  private static Action1 createDefault(FillInfoReminderActivity activity) {
    return new FillInfoReminderCloseHandler(activity);
  }

  @Override
  public void call(Object object) {
    // The item is neither inspected nor cast here, so onClose gets exactly what was emitted.
    activity.onClose(object);
  }
}
