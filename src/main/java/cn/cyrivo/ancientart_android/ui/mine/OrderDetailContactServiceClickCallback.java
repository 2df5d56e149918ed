/*
 * Connects an Rx stream to OrderDetailActivity: create captures the activity, and each emitted
 * value is passed unchanged to onContactServiceClick.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class OrderDetailContactServiceClickCallback implements Action1 {
  private final OrderDetailActivity activity;

  private OrderDetailContactServiceClickCallback(OrderDetailActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(OrderDetailActivity activity) {
    return new OrderDetailContactServiceClickCallback(activity);
  }

  private static Action1 get(OrderDetailActivity activity) {
    return new OrderDetailContactServiceClickCallback(activity);
  }

  @Override
  public void call(Object value) {
    // The value stays an untyped Object, so onContactServiceClick must accept whatever the
    // upstream emits.
    activity.onContactServiceClick(value);
  }
}
