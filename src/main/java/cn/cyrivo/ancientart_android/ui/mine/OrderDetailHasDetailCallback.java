package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Func1;

/**
 * An Rx mapping function. Whatever OrderDetailActivity.hasDetail returns for the captured
 * activity and value becomes the next emitted item.
 */
final class OrderDetailHasDetailCallback implements Func1 {
  private final OrderDetailActivity activity;

  private OrderDetailHasDetailCallback(OrderDetailActivity activity) {
    this.activity = activity;
  }

  public static Func1 create(OrderDetailActivity activity) {
    return new OrderDetailHasDetailCallback(activity);
  }

  private static Func1 get(OrderDetailActivity activity) {
    return new OrderDetailHasDetailCallback(activity);
  }

  @Override
  public Object call(Object value) {
    return activity.hasDetail(value);
  }
}
