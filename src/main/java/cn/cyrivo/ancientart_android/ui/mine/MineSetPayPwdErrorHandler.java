/*
 * An RxJava Action1 that passes every incoming value straight to trackGetCodeClick on the held
 * activity, with no casting or checks.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class MineSetPayPwdErrorHandler implements Action1 {
  private final MineSetPayPwdActivity activity;

  private MineSetPayPwdErrorHandler(MineSetPayPwdActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MineSetPayPwdActivity activity) {
    return new MineSetPayPwdErrorHandler(activity);
  }

  @Override
  public void call(Object value) {
    activity.trackGetCodeClick(value);
  }
}
