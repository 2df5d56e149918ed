/*
 * An Action1 that casts each value to CharSequence and hands it to clearErrorOnReNew on the
 * captured activity.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class ForgetPayPwdTwoCodeHandler implements Action1 {
  private final ForgetPayPwdTwoActivity activity;

  private ForgetPayPwdTwoCodeHandler(ForgetPayPwdTwoActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ForgetPayPwdTwoActivity activity) {
    return new ForgetPayPwdTwoCodeHandler(activity);
  }

  @Override
  public void call(Object value) {
    // A value of any other type fails here with ClassCastException; null is not rejected by the
    // cast.
    activity.clearErrorOnReNew((CharSequence) value);
  }
}
