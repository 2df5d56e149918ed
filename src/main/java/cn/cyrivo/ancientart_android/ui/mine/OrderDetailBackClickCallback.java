/*
 * Connects an Rx stream to OrderDetailActivity: create captures the activity, and each emitted
 * value is passed unchanged to onBackClick.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class OrderDetailBackClickCallback implements Action1 {
  /**
   * Stays reachable for as long as this callback is referenced, for example by a live
   * subscription.
   */
  private final OrderDetailActivity activity;

  private OrderDetailBackClickCallback(OrderDetailActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(OrderDetailActivity activity) {
    return new OrderDetailBackClickCallback(activity);
  }

  private static Action1 get(OrderDetailActivity activity) {
    return new OrderDetailBackClickCallback(activity);
  }

  @Override
  public void call(Object value) {
    activity.onBackClick(value);
  }
}
