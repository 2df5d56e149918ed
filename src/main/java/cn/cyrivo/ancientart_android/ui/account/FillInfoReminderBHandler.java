package cn.cyrivo.ancientart_android.ui.account;

import rx.functions.Action1;

/**
 * Forwards each emitted item untyped to onToggleAgree. The reminder activity is bound once, at
 * creation.
 */
final class FillInfoReminderBHandler implements Action1 {
  private final FillInfoReminderActivity activity;

  private FillInfoReminderBHandler(FillInfoReminderActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(FillInfoReminderActivity activity) {
    return new FillInfoReminderBHandler(activity);
  }

  private static Action1 createDefault(FillInfoReminderActivity activity) {
    return new FillInfoReminderBHandler(activity);
  }

  @Override
  public void call(Object object) {
    activity.onToggleAgree(object);
  }
}
