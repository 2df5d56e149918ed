/*
 * Casts every emission to CharSequence and hands it to clearErrorOnNewPwd on the held
 * login-password activity.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class MineChangeLoginPwdErrorHandler implements Action1 {
  private final MineChangeLoginPwdActivity activity;

  private MineChangeLoginPwdErrorHandler(MineChangeLoginPwdActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MineChangeLoginPwdActivity activity) {
    return new MineChangeLoginPwdErrorHandler(activity);
  }

  @Override
  public void call(Object value) {
    // Only a CharSequence or null survives this cast; any other runtime type throws
    // ClassCastException before the call.
    activity.clearErrorOnNewPwd((CharSequence) value);
  }
}
