/*
 * Adapts PayOrderListActivity to RxJava's Action1: every item passed to call goes, unchanged and
 * untyped, to the activity's disableRefresh method.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class PayOrderListDelegateAction implements Action1 {
  private final PayOrderListActivity activity;

  private PayOrderListDelegateAction(PayOrderListActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(PayOrderListActivity activity) {
    return new PayOrderListDelegateAction(activity);
  }

  @Override
  public void call(Object x) {
    activity.disableRefresh(x);
  }
}
