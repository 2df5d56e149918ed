/*
 * Holds one PayOrderListActivity and, when an RxJava stream calls it, passes the emitted item
 * straight through to onSubmitSelected without filtering.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class PayOrderListEmptyAction implements Action1 {
  private final PayOrderListActivity activity;

  private PayOrderListEmptyAction(PayOrderListActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(PayOrderListActivity activity) {
    return new PayOrderListEmptyAction(activity);
  }

  @Override
  public void call(Object x) {
    activity.onSubmitSelected(x);
  }
}
