package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

/**
 * Forwards each emitted value as a plain Object to trackSanchayDetail. The activity is captured
 * once, at creation.
 */
final class OrderDetailActivityCallback10 implements Action1 {
  private final OrderDetailActivity activity;

  private OrderDetailActivityCallback10(OrderDetailActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(OrderDetailActivity activity) {
    return new OrderDetailActivityCallback10(activity);
  }

  private static Action1 get(OrderDetailActivity activity) {
    return new OrderDetailActivityCallback10(activity);
  }

  @Override
  public void call(Object value) {
    activity.trackSanchayDetail(value);
  }
}
