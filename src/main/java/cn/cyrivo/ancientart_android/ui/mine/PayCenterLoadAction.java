/*
 * Holds a PayCenterActivity and, as an RxJava Action1, forwards each received item to its
 * payByWeixin method; instances come only from the static create factory.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class PayCenterLoadAction implements Action1 {
  private final PayCenterActivity activity;

  private PayCenterLoadAction(PayCenterActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(PayCenterActivity activity) {
    return new PayCenterLoadAction(activity);
  }

  @Override
  public void call(Object x) {
    activity.payByWeixin(x);
  }
}
