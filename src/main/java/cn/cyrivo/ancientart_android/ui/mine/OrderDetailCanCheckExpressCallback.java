package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Func1;

/**
 * A mapping function whose input is replaced downstream by the return value of
 * OrderDetailActivity.canCheckExpress. That result decides what subscribers receive.
 */
final class OrderDetailCanCheckExpressCallback implements Func1 {
  private final OrderDetailActivity activity;

  private OrderDetailCanCheckExpressCallback(OrderDetailActivity activity) {
    this.activity = activity;
  }

  public static Func1 create(OrderDetailActivity activity) {
    return new OrderDetailCanCheckExpressCallback(activity);
  }

  private static Func1 get(OrderDetailActivity activity) {
    return new OrderDetailCanCheckExpressCallback(activity);
  }

  @Override
  public Object call(Object value) {
    return activity.canCheckExpress(value);
  }
}
