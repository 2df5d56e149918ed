/*
 * Forwards each value, unchanged and uncast, to submitChange on the captured activity. The only
 * way to obtain an instance is the static create.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class MineChangeLoginPwdClearHandler implements Action1 {
  private final MineChangeLoginPwdActivity activity;

  private MineChangeLoginPwdClearHandler(MineChangeLoginPwdActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MineChangeLoginPwdActivity activity) {
    return new MineChangeLoginPwdClearHandler(activity);
  }

  @Override
  public void call(Object value) {
    activity.submitChange(value);
  }
}
