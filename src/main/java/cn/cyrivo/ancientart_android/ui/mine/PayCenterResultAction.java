/*
 * Adapts PayCenterActivity to RxJava's Action1 by routing each emitted item to trackAlipay;
 * nothing is filtered or transformed, so the item keeps whatever type the stream emits.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class PayCenterResultAction implements Action1 {
  private final PayCenterActivity activity;

  private PayCenterResultAction(PayCenterActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(PayCenterActivity activity) {
    return new PayCenterResultAction(activity);
  }

  @Override
  public void call(Object x) {
    activity.trackAlipay(x);
  }
}
