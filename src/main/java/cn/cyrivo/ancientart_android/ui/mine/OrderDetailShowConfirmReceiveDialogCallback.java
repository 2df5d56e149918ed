/*
 * Connects an Rx stream to OrderDetailActivity: create captures the activity, and each emitted
 * value is passed unchanged to showConfirmReceiveDialog.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class OrderDetailShowConfirmReceiveDialogCallback implements Action1 {
  private final OrderDetailActivity activity;

  private OrderDetailShowConfirmReceiveDialogCallback(OrderDetailActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(OrderDetailActivity activity) {
    return new OrderDetailShowConfirmReceiveDialogCallback(activity);
  }

  private static Action1 get(OrderDetailActivity activity) {
    return new OrderDetailShowConfirmReceiveDialogCallback(activity);
  }

  @Override
  public void call(Object value) {
    // The untyped value is passed through as is, so showConfirmReceiveDialog must handle whatever
    // the upstream emits.
    activity.showConfirmReceiveDialog(value);
  }
}
