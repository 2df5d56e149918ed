/*
 * Forwards every value it receives, unchanged and as a plain Object, to hideKeyboard on the
 * activity given to create.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class ForgetPayPwdTwoInputHandler implements Action1 {
  private final ForgetPayPwdTwoActivity activity;

  private ForgetPayPwdTwoInputHandler(ForgetPayPwdTwoActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ForgetPayPwdTwoActivity activity) {
    return new ForgetPayPwdTwoInputHandler(activity);
  }

  @Override
  public void call(Object value) {
    activity.hideKeyboard(value);
  }
}
