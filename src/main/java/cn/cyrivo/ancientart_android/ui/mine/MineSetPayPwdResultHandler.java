/*
 * An RxJava Action1 that passes each received value as an Object to hideKeyboard on the captured
 * activity.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class MineSetPayPwdResultHandler implements Action1 {
  private final MineSetPayPwdActivity activity;

  private MineSetPayPwdResultHandler(MineSetPayPwdActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MineSetPayPwdActivity activity) {
    return new MineSetPayPwdResultHandler(activity);
  }

  @Override
  public void call(Object value) {
    activity.hideKeyboard(value);
  }
}
