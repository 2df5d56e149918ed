/*
 * An Action1 that hands each value, unchanged and uncast, to trackCommitClick on the captured
 * login-password activity, with no filtering.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class MineChangeLoginPwdStartHandler implements Action1 {
  private final MineChangeLoginPwdActivity activity;

  private MineChangeLoginPwdStartHandler(MineChangeLoginPwdActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MineChangeLoginPwdActivity activity) {
    return new MineChangeLoginPwdStartHandler(activity);
  }

  @Override
  public void call(Object value) {
    activity.trackCommitClick(value);
  }
}
