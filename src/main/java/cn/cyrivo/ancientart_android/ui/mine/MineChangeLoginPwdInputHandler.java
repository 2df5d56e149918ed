/*
 * Passes every received value, unchanged and as a plain Object, to hideKeyboard on the
 * login-password activity given to create.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class MineChangeLoginPwdInputHandler implements Action1 {
  private final MineChangeLoginPwdActivity activity;

  private MineChangeLoginPwdInputHandler(MineChangeLoginPwdActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MineChangeLoginPwdActivity activity) {
    return new MineChangeLoginPwdInputHandler(activity);
  }

  @Override
  public void call(Object value) {
    activity.hideKeyboard(value);
  }
}
