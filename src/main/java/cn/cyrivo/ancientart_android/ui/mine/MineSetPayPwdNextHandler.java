/*
 * Forwards every incoming value, uncast, to sendSmsCode on the held set-pay-password activity, so
 * each emission reaches that call.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class MineSetPayPwdNextHandler implements Action1 {
  private final MineSetPayPwdActivity activity;

  private MineSetPayPwdNextHandler(MineSetPayPwdActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MineSetPayPwdActivity activity) {
    return new MineSetPayPwdNextHandler(activity);
  }

  @Override
  public void call(Object value) {
    activity.sendSmsCode(value);
  }
}
