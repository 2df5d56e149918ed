/*
 * Casts each emitted value to CharSequence and hands it to
 * ChangeAccountPwdActivity.checkConfirmPwd.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class ChangeAccountPwdCheckConfirmPwdAction implements Action1 {
  private final ChangeAccountPwdActivity activity;

  private ChangeAccountPwdCheckConfirmPwdAction(ChangeAccountPwdActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ChangeAccountPwdActivity activity) {
    return new ChangeAccountPwdCheckConfirmPwdAction(activity);
  }

  private static Action1 newInstance(ChangeAccountPwdActivity activity) {
    return new ChangeAccountPwdCheckConfirmPwdAction(activity);
  }

  @Override
  public void call(Object text) {
    // A null value passes the cast and reaches checkConfirmPwd, while any other non-CharSequence
    // type throws ClassCastException before the activity is called.
    activity.checkConfirmPwd((CharSequence) text);
  }
}
