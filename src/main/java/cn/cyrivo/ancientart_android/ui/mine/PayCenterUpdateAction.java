/*
 * RxJava Action1 holding a PayCenterActivity; each emitted item is handed unchanged to the
 * activity's payByUnion, keeping the handling in the activity itself.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class PayCenterUpdateAction implements Action1 {
  private final PayCenterActivity activity;

  private PayCenterUpdateAction(PayCenterActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(PayCenterActivity activity) {
    return new PayCenterUpdateAction(activity);
  }

  @Override
  public void call(Object x) {
    activity.payByUnion(x);
  }
}
