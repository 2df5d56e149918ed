/*
 * Relays each value, unchanged and untyped, to submitSetPassword on the activity supplied to
 * create. The private constructor leaves create as the only factory.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class MineSetPayPwdSubmitHandler implements Action1 {
  private final MineSetPayPwdActivity activity;

  private MineSetPayPwdSubmitHandler(MineSetPayPwdActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MineSetPayPwdActivity activity) {
    return new MineSetPayPwdSubmitHandler(activity);
  }

  @Override
  public void call(Object value) {
    activity.submitSetPassword(value);
  }
}
