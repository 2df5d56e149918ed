/*
 * RxJava Action1 that delegates every call to PayCenterActivity.payByAlipay with the same item, so
 * the handling stays in the activity while this object carries the reference.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class PayCenterRefreshAction implements Action1 {
  private final PayCenterActivity activity;

  private PayCenterRefreshAction(PayCenterActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(PayCenterActivity activity) {
    return new PayCenterRefreshAction(activity);
  }

  @Override
  public void call(Object x) {
    activity.payByAlipay(x);
  }
}
