/*
 * Relays each emission to verifyCheckCode on the captured activity after casting it to
 * CharSequence.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class ForgetPayPwdOneTextHandler implements Action1 {
  private final ForgetPayPwdOneActivity activity;

  private ForgetPayPwdOneTextHandler(ForgetPayPwdOneActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ForgetPayPwdOneActivity activity) {
    return new ForgetPayPwdOneTextHandler(activity);
  }

  @Override
  public void call(Object value) {
    // The cast throws ClassCastException for any non-CharSequence value, while a null value passes
    // through to the activity.
    activity.verifyCheckCode((CharSequence) value);
  }
}
