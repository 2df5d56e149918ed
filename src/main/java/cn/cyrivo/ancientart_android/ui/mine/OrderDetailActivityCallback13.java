package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

/**
 * Passes the captured activity and each emitted value to OrderDetailActivity.access$6700. As an
 * Action1, it returns nothing downstream.
 */
final class OrderDetailActivityCallback13 implements Action1 {
  private final OrderDetailActivity activity;

  private OrderDetailActivityCallback13(OrderDetailActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(OrderDetailActivity activity) {
    return new OrderDetailActivityCallback13(activity);
  }

  private static Action1 get(OrderDetailActivity activity) {
    return new OrderDetailActivityCallback13(activity);
  }

  @Override
  public void call(Object value) {
    activity.onSanchayClick(value);
  }
}
