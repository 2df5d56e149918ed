/*
 * Forwards each emitted item untyped to onToggleAgree. The reminder activity that receives it is
 * bound once, at creation.
 */
package cn.cyrivo.ancientart_android.ui.account;

import rx.functions.Action1;

final class FillInfoReminderToggleAgreeHandler implements Action1 {
  private final FillInfoReminderActivity activity;

  private FillInfoReminderToggleAgreeHandler(FillInfoReminderActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(FillInfoReminderActivity activity) {
    return new FillInfoReminderToggleAgreeHandler(activity);
  }

  private static Action1 createDefault(FillInfoReminderActivity activity) {
    return new FillInfoReminderToggleAgreeHandler(activity);
  }

  @Override
  public void call(Object object) {
    // Nothing is checked or cast before the call, so each emission produces exactly one
    // onToggleAgree call.
    activity.onToggleAgree(object);
  }
}
