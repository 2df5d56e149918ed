/*
 * Casts each emitted value to CharSequence and forwards it to onOldPwdChanged on the activity held
 * since create.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class MineChangeLoginPwdSubmitHandler implements Action1 {
  private final MineChangeLoginPwdActivity activity;

  private MineChangeLoginPwdSubmitHandler(MineChangeLoginPwdActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MineChangeLoginPwdActivity activity) {
    return new MineChangeLoginPwdSubmitHandler(activity);
  }

  @Override
  public void call(Object value) {
    // A value of another type throws ClassCastException here; null passes the cast and reaches the
    // activity.
    activity.onOldPwdChanged((CharSequence) value);
  }
}
