/*
 * An RxJava Action1 that forwards every value it receives, unchanged and untyped, to onResendCode
 * on the activity it was built with through create.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class ForgetPayPwdOneCancelHandler implements Action1 {
  private final ForgetPayPwdOneActivity activity;

  private ForgetPayPwdOneCancelHandler(ForgetPayPwdOneActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ForgetPayPwdOneActivity activity) {
    return new ForgetPayPwdOneCancelHandler(activity);
  }

  @Override
  public void call(Object value) {
    activity.onResendCode(value);
  }
}
