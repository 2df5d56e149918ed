/*
 * RxJava Action1 whose call delegates to PayOrderListActivity.onCommitClicked with the received
 * item; the create factory captures the activity and keeps it in a final field.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class PayOrderListErrorAction implements Action1 {
  private final PayOrderListActivity activity;

  private PayOrderListErrorAction(PayOrderListActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(PayOrderListActivity activity) {
    return new PayOrderListErrorAction(activity);
  }

  @Override
  public void call(Object x) {
    activity.onCommitClicked(x);
  }
}
