/*
 * Casts each emission to CharSequence and forwards it to
 * ChangeAccountPwdActivity.clearErrorOnOldPwd.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class ChangeAccountPwdClearErrorOnOldPwdAction implements Action1 {
  private final ChangeAccountPwdActivity activity;

  private ChangeAccountPwdClearErrorOnOldPwdAction(ChangeAccountPwdActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ChangeAccountPwdActivity activity) {
    return new ChangeAccountPwdClearErrorOnOldPwdAction(activity);
  }

  private static Action1 newInstance(ChangeAccountPwdActivity activity) {
    return new ChangeAccountPwdClearErrorOnOldPwdAction(activity);
  }

  @Override
  public void call(Object text) {
    // null passes the cast unchanged; any value that is not a CharSequence throws
    // ClassCastException and the activity method is not reached.
    activity.clearErrorOnOldPwd((CharSequence) text);
  }
}
