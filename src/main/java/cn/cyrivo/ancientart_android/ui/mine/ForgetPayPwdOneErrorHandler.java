/*
 * Forwards each value given to this Action1 to enableGetCode on the captured activity, as a plain
 * Object with no inspection or casting.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class ForgetPayPwdOneErrorHandler implements Action1 {
  private final ForgetPayPwdOneActivity activity;

  private ForgetPayPwdOneErrorHandler(ForgetPayPwdOneActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ForgetPayPwdOneActivity activity) {
    return new ForgetPayPwdOneErrorHandler(activity);
  }

  @Override
  public void call(Object value) {
    activity.enableGetCode(value);
  }
}
