/*
 * An Action1 that relays each value, cast to CharSequence, to clearErrorOnNewPwd on the activity
 * captured at creation.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class ForgetPayPwdTwoPasswordHandler implements Action1 {
  private final ForgetPayPwdTwoActivity activity;

  private ForgetPayPwdTwoPasswordHandler(ForgetPayPwdTwoActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ForgetPayPwdTwoActivity activity) {
    return new ForgetPayPwdTwoPasswordHandler(activity);
  }

  @Override
  public void call(Object value) {
    // The cast is unchecked against the value's runtime type, so a wrong type throws
    // ClassCastException, while null is passed on.
    activity.clearErrorOnNewPwd((CharSequence) value);
  }
}
