/*
 * Action1 wrapper for PayOrderListActivity that calls onToggleAll with each received item; it
 * keeps no state other than the activity reference.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class PayOrderListResultAction implements Action1 {
  private final PayOrderListActivity activity;

  private PayOrderListResultAction(PayOrderListActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(PayOrderListActivity activity) {
    return new PayOrderListResultAction(activity);
  }

  @Override
  public void call(Object x) {
    activity.onToggleAll(x);
  }
}
