/*
 * An RxJava Action0 that takes no value. Each call only invokes disableGetCode on the captured
 * activity, and the private constructor makes create the only way to build one.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action0;

final class ForgetPayPwdOneCompleteHandler implements Action0 {
  private final ForgetPayPwdOneActivity activity;

  private ForgetPayPwdOneCompleteHandler(ForgetPayPwdOneActivity activity) {
    this.activity = activity;
  }

  public static Action0 create(ForgetPayPwdOneActivity activity) {
    return new ForgetPayPwdOneCompleteHandler(activity);
  }

  @Override
  public void call() {
    activity.disableGetCode();
  }
}
