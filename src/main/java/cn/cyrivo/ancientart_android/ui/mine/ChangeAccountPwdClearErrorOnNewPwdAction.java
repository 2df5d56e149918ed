/*
 * Routes each value, as a CharSequence, into ChangeAccountPwdActivity.clearErrorOnNewPwd.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class ChangeAccountPwdClearErrorOnNewPwdAction implements Action1 {
  private final ChangeAccountPwdActivity activity;

  private ChangeAccountPwdClearErrorOnNewPwdAction(ChangeAccountPwdActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ChangeAccountPwdActivity activity) {
    return new ChangeAccountPwdClearErrorOnNewPwdAction(activity);
  }

  private static Action1 newInstance(ChangeAccountPwdActivity activity) {
    return new ChangeAccountPwdClearErrorOnNewPwdAction(activity);
  }

  @Override
  public void call(Object text) {
    // Returns nothing: the only effect is the activity call, which gets the same object the stream
    // produced once it passes the cast.
    activity.clearErrorOnNewPwd((CharSequence) text);
  }
}
