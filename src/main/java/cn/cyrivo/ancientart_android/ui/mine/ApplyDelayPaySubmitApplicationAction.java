/*
 * Action1 that forwards each emitted value to ApplyDelayPayActivity.submitApplication.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class ApplyDelayPaySubmitApplicationAction implements Action1 {
  private final ApplyDelayPayActivity activity;

  private ApplyDelayPaySubmitApplicationAction(ApplyDelayPayActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ApplyDelayPayActivity activity) {
    return new ApplyDelayPaySubmitApplicationAction(activity);
  }

  private static Action1 newInstance(ApplyDelayPayActivity activity) {
    return new ApplyDelayPaySubmitApplicationAction(activity);
  }

  @Override
  public void call(Object value) {
    // Runs once per emission, so a stream that emits twice calls submitApplication twice; nothing
    // here removes duplicates.
    activity.submitApplication(value);
  }
}
