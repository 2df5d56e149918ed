/*
 * An Action1 that casts each emission to CharSequence and relays it to onReNewPwdChanged on the
 * login-password activity it captured.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class MineChangeLoginPwdCheckHandler implements Action1 {
  private final MineChangeLoginPwdActivity activity;

  private MineChangeLoginPwdCheckHandler(MineChangeLoginPwdActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MineChangeLoginPwdActivity activity) {
    return new MineChangeLoginPwdCheckHandler(activity);
  }

  @Override
  public void call(Object value) {
    // Any value that is not a CharSequence fails at this cast with ClassCastException; null is
    // forwarded as is.
    activity.onReNewPwdChanged((CharSequence) value);
  }
}
