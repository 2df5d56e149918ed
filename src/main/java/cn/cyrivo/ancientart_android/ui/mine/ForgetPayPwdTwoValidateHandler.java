/*
 * Casts each value to CharSequence and forwards it to onReNewPwdChanged on the held activity.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class ForgetPayPwdTwoValidateHandler implements Action1 {
  private final ForgetPayPwdTwoActivity activity;

  private ForgetPayPwdTwoValidateHandler(ForgetPayPwdTwoActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ForgetPayPwdTwoActivity activity) {
    return new ForgetPayPwdTwoValidateHandler(activity);
  }

  @Override
  public void call(Object value) {
    // Values of another type throw ClassCastException here and never reach the activity; null
    // passes the cast unchanged.
    activity.onReNewPwdChanged((CharSequence) value);
  }
}
