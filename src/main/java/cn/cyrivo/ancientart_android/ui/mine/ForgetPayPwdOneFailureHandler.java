/*
 * An Action1 whose call passes its argument straight to requestSmsCode on the activity it holds,
 * with no filtering, so every emission reaches that method.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class ForgetPayPwdOneFailureHandler implements Action1 {
  private final ForgetPayPwdOneActivity activity;

  private ForgetPayPwdOneFailureHandler(ForgetPayPwdOneActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ForgetPayPwdOneActivity activity) {
    return new ForgetPayPwdOneFailureHandler(activity);
  }

  @Override
  public void call(Object value) {
    activity.requestSmsCode(value);
  }
}
