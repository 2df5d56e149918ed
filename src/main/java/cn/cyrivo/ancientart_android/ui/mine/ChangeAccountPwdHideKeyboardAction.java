/*
 * Action1 that passes each emitted value to ChangeAccountPwdActivity.hideKeyboard.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class ChangeAccountPwdHideKeyboardAction implements Action1 {
  private final ChangeAccountPwdActivity activity;

  private ChangeAccountPwdHideKeyboardAction(ChangeAccountPwdActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ChangeAccountPwdActivity activity) {
    return new ChangeAccountPwdHideKeyboardAction(activity);
  }

  private static Action1 newInstance(ChangeAccountPwdActivity activity) {
    return new ChangeAccountPwdHideKeyboardAction(activity);
  }

  @Override
  public void call(Object value) {
    // Forwarded uncast; here the activity method, not KeyboardUtil, receives the value.
    activity.hideKeyboard(value);
  }
}
