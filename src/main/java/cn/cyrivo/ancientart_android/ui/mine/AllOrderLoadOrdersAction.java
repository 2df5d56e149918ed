/*
 * Action1 that hands each emitted value to AllOrderActivity.loadOrders, letting an Rx stream start
 * loading on that activity.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class AllOrderLoadOrdersAction implements Action1 {
  private final AllOrderActivity activity;

  private AllOrderLoadOrdersAction(AllOrderActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(AllOrderActivity activity) {
    return new AllOrderLoadOrdersAction(activity);
  }

  private static Action1 newInstance(AllOrderActivity activity) {
    return new AllOrderLoadOrdersAction(activity);
  }

  @Override
  public void call(Object value) {
    // The value is passed as a plain Object with no cast or check.
    activity.loadOrders(value);
  }
}
