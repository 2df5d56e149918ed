/*
 * Forwards each emission to ChangeAccountPwdActivity.openForgetPwdPage, binding an Rx subscription
 * to that activity.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class ChangeAccountPwdOpenForgetPwdPageAction implements Action1 {
  /**
   * Set once by the private constructor and never changed, so every call goes to the same
   * activity.
   */
  private final ChangeAccountPwdActivity activity;

  private ChangeAccountPwdOpenForgetPwdPageAction(ChangeAccountPwdActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ChangeAccountPwdActivity activity) {
    return new ChangeAccountPwdOpenForgetPwdPageAction(activity);
  }

  private static Action1 newInstance(ChangeAccountPwdActivity activity) {
    return new ChangeAccountPwdOpenForgetPwdPageAction(activity);
  }

  @Override
  public void call(Object value) {
    // Each emitted value causes one call, so repeated emissions call openForgetPwdPage repeatedly.
    activity.openForgetPwdPage(value);
  }
}
