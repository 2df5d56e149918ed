/*
 * An RxJava Action1 that passes every incoming value as an Object to trackCommitClick on the
 * captured activity, with no filtering.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class ForgetPayPwdTwoTextHandler implements Action1 {
  private final ForgetPayPwdTwoActivity activity;

  private ForgetPayPwdTwoTextHandler(ForgetPayPwdTwoActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ForgetPayPwdTwoActivity activity) {
    return new ForgetPayPwdTwoTextHandler(activity);
  }

  @Override
  public void call(Object value) {
    activity.trackCommitClick(value);
  }
}
