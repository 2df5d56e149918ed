/*
 * Hands each value it receives, unchanged and untyped, to submitPassword on the activity supplied
 * to create, so every emission reaches that call.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class ForgetPayPwdTwoSubmitHandler implements Action1 {
  private final ForgetPayPwdTwoActivity activity;

  private ForgetPayPwdTwoSubmitHandler(ForgetPayPwdTwoActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ForgetPayPwdTwoActivity activity) {
    return new ForgetPayPwdTwoSubmitHandler(activity);
  }

  @Override
  public void call(Object value) {
    activity.submitPassword(value);
  }
}
