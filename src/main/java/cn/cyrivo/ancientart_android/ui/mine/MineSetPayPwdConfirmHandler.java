/*
 * Forwards each value it receives, unchanged and untyped, to trackCommitClick on the
 * set-pay-password activity captured by create.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class MineSetPayPwdConfirmHandler implements Action1 {
  private final MineSetPayPwdActivity activity;

  private MineSetPayPwdConfirmHandler(MineSetPayPwdActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MineSetPayPwdActivity activity) {
    return new MineSetPayPwdConfirmHandler(activity);
  }

  @Override
  public void call(Object value) {
    activity.trackCommitClick(value);
  }
}
