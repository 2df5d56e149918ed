package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

/**
 * Passes each emitted value unchanged to trackConfirmReceive. An error thrown there propagates
 * into the emitting Rx chain.
 */
final class OrderDetailActivityCallback8 implements Action1 {
  private final OrderDetailActivity activity;

  private OrderDetailActivityCallback8(OrderDetailActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(OrderDetailActivity activity) {
    return new OrderDetailActivityCallback8(activity);
  }

  private static Action1 get(OrderDetailActivity activity) {
    return new OrderDetailActivityCallback8(activity);
  }

  @Override
  public void call(Object value) {
    activity.trackConfirmReceive(value);
  }
}
