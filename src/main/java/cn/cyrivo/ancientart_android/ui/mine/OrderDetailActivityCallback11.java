package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Func1;

/**
 * An Rx mapping function. Whatever OrderDetailActivity.access$6500 returns for the captured
 * activity and value becomes the next emitted item.
 */
final class OrderDetailActivityCallback11 implements Func1 {
  private final OrderDetailActivity activity;

  private OrderDetailActivityCallback11(OrderDetailActivity activity) {
    this.activity = activity;
  }

  public static Func1 create(OrderDetailActivity activity) {
    return new OrderDetailActivityCallback11(activity);
  }

  private static Func1 get(OrderDetailActivity activity) {
    return new OrderDetailActivityCallback11(activity);
  }

  @Override
  public Object call(Object value) {
    return activity.hasDetail(value);
  }
}
