/*
 * Passes each emitted value, cast to CharSequence, to
 * ChangeAccountPwdActivity.clearErrorOnConfirmPwd.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class ChangeAccountPwdClearErrorOnConfirmPwdAction implements Action1 {
  private final ChangeAccountPwdActivity activity;

  private ChangeAccountPwdClearErrorOnConfirmPwdAction(ChangeAccountPwdActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ChangeAccountPwdActivity activity) {
    return new ChangeAccountPwdClearErrorOnConfirmPwdAction(activity);
  }

  private static Action1 newInstance(ChangeAccountPwdActivity activity) {
    return new ChangeAccountPwdClearErrorOnConfirmPwdAction(activity);
  }

  @Override
  public void call(Object text) {
    // Every emission triggers one call, so a stream emitting on each text change runs the method
    // for each change; the cast rejects values that are not text.
    activity.clearErrorOnConfirmPwd((CharSequence) text);
  }
}
