/*
 * Lets an RxJava subscription call PayCenterActivity.payByUnionCredit: the factory binds the
 * activity once, and each later call passes its item through unchanged.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class PayCenterStatusAction implements Action1 {
  private final PayCenterActivity activity;

  private PayCenterStatusAction(PayCenterActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(PayCenterActivity activity) {
    return new PayCenterStatusAction(activity);
  }

  @Override
  public void call(Object x) {
    activity.payByUnionCredit(x);
  }
}
