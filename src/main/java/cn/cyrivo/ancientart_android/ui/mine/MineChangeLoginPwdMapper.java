/*
 * A Func1 whose result is whatever validateAllInputs returns for the incoming value. When it is
 * used as a mapping step, that return value becomes what flows downstream.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Func1;

final class MineChangeLoginPwdMapper implements Func1 {
  private final MineChangeLoginPwdActivity activity;

  private MineChangeLoginPwdMapper(MineChangeLoginPwdActivity activity) {
    this.activity = activity;
  }

  public static Func1 create(MineChangeLoginPwdActivity activity) {
    return new MineChangeLoginPwdMapper(activity);
  }

  @Override
  public Object call(Object value) {
    return activity.validateAllInputs(value);
  }
}
