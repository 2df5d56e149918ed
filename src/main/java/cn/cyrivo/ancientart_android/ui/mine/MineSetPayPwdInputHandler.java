/*
 * An Action1 that hands each value it receives, unchanged, to reloadImageCode on the activity
 * given to create.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class MineSetPayPwdInputHandler implements Action1 {
  private final MineSetPayPwdActivity activity;

  private MineSetPayPwdInputHandler(MineSetPayPwdActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MineSetPayPwdActivity activity) {
    return new MineSetPayPwdInputHandler(activity);
  }

  @Override
  public void call(Object value) {
    activity.reloadImageCode(value);
  }
}
