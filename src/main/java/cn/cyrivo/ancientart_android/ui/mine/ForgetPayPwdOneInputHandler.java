/*
 * Relays each received value to hideKeyboard on the captured activity. The activity reference is
 * fixed at creation and kept for as long as the handler lives.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class ForgetPayPwdOneInputHandler implements Action1 {
  private final ForgetPayPwdOneActivity activity;

  private ForgetPayPwdOneInputHandler(ForgetPayPwdOneActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ForgetPayPwdOneActivity activity) {
    return new ForgetPayPwdOneInputHandler(activity);
  }

  @Override
  public void call(Object value) {
    activity.hideKeyboard(value);
  }
}
