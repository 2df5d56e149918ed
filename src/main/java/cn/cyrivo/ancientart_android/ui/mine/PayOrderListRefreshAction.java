/*
 * RxJava Action1 bound to PayOrderListActivity; each emitted item is forwarded unchanged to
 * onRefreshTracked, and instances are made only through create.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class PayOrderListRefreshAction implements Action1 {
  private final PayOrderListActivity activity;

  private PayOrderListRefreshAction(PayOrderListActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(PayOrderListActivity activity) {
    return new PayOrderListRefreshAction(activity);
  }

  @Override
  public void call(Object x) {
    activity.onRefreshTracked(x);
  }
}
