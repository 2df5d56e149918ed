/*
 * Forwards each emitted item untyped to onNext. The reminder activity that receives it is bound
 * once, at creation.
 */
package cn.cyrivo.ancientart_android.ui.account;

import rx.functions.Action1;

final class FillInfoReminderNextHandler implements Action1 {
  private final FillInfoReminderActivity activity;

  private FillInfoReminderNextHandler(FillInfoReminderActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(FillInfoReminderActivity activity) {
    return new FillInfoReminderNextHandler(activity);
  }

  private static Action1 createDefault(FillInfoReminderActivity activity) {
    return new FillInfoReminderNextHandler(activity);
  }

  @Override
  public void call(Object object) {
    // onNext here is a method of the activity, and it receives the emitted object uncast.
    activity.onNext(object);
  }
}
