/*
 * Relays each emission as a plain Object to enableCheckCodeEdit on the activity captured at
 * construction, with no filtering of values.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class MineSetPayPwdFailureHandler implements Action1 {
  private final MineSetPayPwdActivity activity;

  private MineSetPayPwdFailureHandler(MineSetPayPwdActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MineSetPayPwdActivity activity) {
    return new MineSetPayPwdFailureHandler(activity);
  }

  @Override
  public void call(Object value) {
    activity.enableCheckCodeEdit(value);
  }
}
