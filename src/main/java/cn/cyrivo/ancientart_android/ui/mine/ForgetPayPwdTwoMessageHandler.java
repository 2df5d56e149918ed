/*
 * Casts each emitted value to CharSequence and passes it to onNewPwdChanged on the held activity.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class ForgetPayPwdTwoMessageHandler implements Action1 {
  private final ForgetPayPwdTwoActivity activity;

  private ForgetPayPwdTwoMessageHandler(ForgetPayPwdTwoActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ForgetPayPwdTwoActivity activity) {
    return new ForgetPayPwdTwoMessageHandler(activity);
  }

  @Override
  public void call(Object value) {
    // Only CharSequence values, or null, get past this cast; anything else throws
    // ClassCastException before the activity is reached.
    activity.onNewPwdChanged((CharSequence) value);
  }
}
