package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

/**
 * Forwards each emitted value to showConfirmReceiveDialog. Repeated emissions each invoke it, and
 * nothing here suppresses duplicates.
 */
final class OrderDetailActivityCallback9 implements Action1 {
  private final OrderDetailActivity activity;

  private OrderDetailActivityCallback9(OrderDetailActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(OrderDetailActivity activity) {
    return new OrderDetailActivityCallback9(activity);
  }

  private static Action1 get(OrderDetailActivity activity) {
    return new OrderDetailActivityCallback9(activity);
  }

  @Override
  public void call(Object value) {
    activity.showConfirmReceiveDialog(value);
  }
}
