/*
 * Forwards each item from an RxJava stream to PayOrderListActivity.onRefreshFirst, acting only as
 * a carrier for the activity reference between subscription and callback.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class PayOrderListLoadAction implements Action1 {
  private final PayOrderListActivity activity;

  private PayOrderListLoadAction(PayOrderListActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(PayOrderListActivity activity) {
    return new PayOrderListLoadAction(activity);
  }

  @Override
  public void call(Object x) {
    activity.onRefreshFirst(x);
  }
}
