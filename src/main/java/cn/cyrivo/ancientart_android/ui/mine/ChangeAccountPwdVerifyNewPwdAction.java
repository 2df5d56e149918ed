/*
 * Casts each emitted value to CharSequence and passes it to ChangeAccountPwdActivity.verifyNewPwd.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class ChangeAccountPwdVerifyNewPwdAction implements Action1 {
  private final ChangeAccountPwdActivity activity;

  private ChangeAccountPwdVerifyNewPwdAction(ChangeAccountPwdActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ChangeAccountPwdActivity activity) {
    return new ChangeAccountPwdVerifyNewPwdAction(activity);
  }

  private static Action1 newInstance(ChangeAccountPwdActivity activity) {
    return new ChangeAccountPwdVerifyNewPwdAction(activity);
  }

  @Override
  public void call(Object text) {
    // A non-CharSequence emission throws ClassCastException here; null passes through to
    // verifyNewPwd.
    activity.verifyNewPwd((CharSequence) text);
  }
}
