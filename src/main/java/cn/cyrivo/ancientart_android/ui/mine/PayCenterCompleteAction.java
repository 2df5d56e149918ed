/*
 * Wraps PayCenterActivity in an RxJava Action1 whose call passes each emitted item unchanged to
 * the activity's trackUnion method, and create() is the only way to build one.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class PayCenterCompleteAction implements Action1 {
  private final PayCenterActivity activity;

  private PayCenterCompleteAction(PayCenterActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(PayCenterActivity activity) {
    return new PayCenterCompleteAction(activity);
  }

  @Override
  public void call(Object x) {
    activity.trackUnion(x);
  }
}
