/*
 * RxJava Func1 that maps each item by returning whatever PayOrderListActivity.hasOrdersCheck gives
 * for it, so the mapping result comes entirely from the activity.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Func1;

final class PayOrderListMapDelegateFunc implements Func1 {
  private final PayOrderListActivity activity;

  private PayOrderListMapDelegateFunc(PayOrderListActivity activity) {
    this.activity = activity;
  }

  public static Func1 create(PayOrderListActivity activity) {
    return new PayOrderListMapDelegateFunc(activity);
  }

  @Override
  public Object call(Object x) {
    return activity.hasOrdersCheck(x);
  }
}
