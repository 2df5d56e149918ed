/*
 * Routes every item an RxJava stream emits to PayOrderListActivity.onMergeAllClicked, holding the
 * activity in a final field set once at creation.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class PayOrderListRenderAction implements Action1 {
  private final PayOrderListActivity activity;

  private PayOrderListRenderAction(PayOrderListActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(PayOrderListActivity activity) {
    return new PayOrderListRenderAction(activity);
  }

  @Override
  public void call(Object x) {
    activity.onMergeAllClicked(x);
  }
}
