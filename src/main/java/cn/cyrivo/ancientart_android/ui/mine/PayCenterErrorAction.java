/*
 * RxJava Action1 bound to one PayCenterActivity: each item it receives goes straight to
 * trackUnionCredit, and the activity reference is held for the action's lifetime.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class PayCenterErrorAction implements Action1 {
  private final PayCenterActivity activity;

  private PayCenterErrorAction(PayCenterActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(PayCenterActivity activity) {
    return new PayCenterErrorAction(activity);
  }

  @Override
  public void call(Object x) {
    activity.trackUnionCredit(x);
  }
}
