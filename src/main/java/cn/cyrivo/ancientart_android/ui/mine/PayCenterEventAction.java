/*
 * Bridges an RxJava stream to PayCenterActivity: call hands every emitted item, typed only as
 * Object, to the activity's trackWeixin method without inspecting it.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class PayCenterEventAction implements Action1 {
  private final PayCenterActivity activity;

  private PayCenterEventAction(PayCenterActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(PayCenterActivity activity) {
    return new PayCenterEventAction(activity);
  }

  @Override
  public void call(Object x) {
    activity.trackWeixin(x);
  }
}
