/*
 * Bridges a text stream to ChangeAccountPwdActivity.checkOldPwd, casting each emitted value to
 * CharSequence first.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class ChangeAccountPwdCheckOldPwdAction implements Action1 {
  private final ChangeAccountPwdActivity activity;

  private ChangeAccountPwdCheckOldPwdAction(ChangeAccountPwdActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ChangeAccountPwdActivity activity) {
    return new ChangeAccountPwdCheckOldPwdAction(activity);
  }

  private static Action1 newInstance(ChangeAccountPwdActivity activity) {
    return new ChangeAccountPwdCheckOldPwdAction(activity);
  }

  @Override
  public void call(Object text) {
    // With the cast, a wrong element type fails here with ClassCastException, before checkOldPwd
    // runs.
    activity.checkOldPwd((CharSequence) text);
  }
}
