/*
 * Action1 that passes each emitted value to ApplyDelayPayActivity.hideKeyboard rather than calling
 * KeyboardUtil itself.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class ApplyDelayPayHideKeyboardAction implements Action1 {
  private final ApplyDelayPayActivity activity;

  private ApplyDelayPayHideKeyboardAction(ApplyDelayPayActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ApplyDelayPayActivity activity) {
    return new ApplyDelayPayHideKeyboardAction(activity);
  }

  private static Action1 newInstance(ApplyDelayPayActivity activity) {
    return new ApplyDelayPayHideKeyboardAction(activity);
  }

  @Override
  public void call(Object value) {
    // The value is handed over uncast, once per emission.
    activity.hideKeyboard(value);
  }
}
