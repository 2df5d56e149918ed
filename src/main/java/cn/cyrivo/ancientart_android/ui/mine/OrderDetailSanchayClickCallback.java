package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

/**
 * Passes the captured activity and each emitted value to OrderDetailActivity.onSanchayClick. As an
 * Action1, it returns nothing downstream.
 */
final class OrderDetailSanchayClickCallback implements Action1 {
  private final OrderDetailActivity activity;

  private OrderDetailSanchayClickCallback(OrderDetailActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(OrderDetailActivity activity) {
    return new OrderDetailSanchayClickCallback(activity);
  }

  private static Action1 get(OrderDetailActivity activity) {
    return new OrderDetailSanchayClickCallback(activity);
  }

  @Override
  public void call(Object value) {
    activity.onSanchayClick(value);
  }
}
