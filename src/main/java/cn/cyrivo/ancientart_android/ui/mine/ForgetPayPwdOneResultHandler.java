/*
 * Passes each incoming value to onGetCodeTracked on the held activity. The static create returns
 * it typed only as a raw Action1.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class ForgetPayPwdOneResultHandler implements Action1 {
  private final ForgetPayPwdOneActivity activity;

  private ForgetPayPwdOneResultHandler(ForgetPayPwdOneActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ForgetPayPwdOneActivity activity) {
    return new ForgetPayPwdOneResultHandler(activity);
  }

  @Override
  public void call(Object value) {
    activity.onGetCodeTracked(value);
  }
}
