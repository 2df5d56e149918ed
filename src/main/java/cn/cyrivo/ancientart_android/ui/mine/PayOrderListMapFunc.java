/*
 * Func1 adapter whose call returns PayOrderListActivity.hasOrders applied to the incoming item;
 * unlike the Action1 adapters, it passes a value back downstream.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Func1;

final class PayOrderListMapFunc implements Func1 {
  private final PayOrderListActivity activity;

  private PayOrderListMapFunc(PayOrderListActivity activity) {
    this.activity = activity;
  }

  public static Func1 create(PayOrderListActivity activity) {
    return new PayOrderListMapFunc(activity);
  }

  @Override
  public Object call(Object x) {
    return activity.hasOrders(x);
  }
}
