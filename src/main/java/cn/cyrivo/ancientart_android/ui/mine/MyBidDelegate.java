/*
 * Action1 bound to one MyBidActivity that calls reloadBids with every emitted value, passing the
 * value through unchanged.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class MyBidDelegate implements Action1 {
  private final MyBidActivity activity;

  private MyBidDelegate(MyBidActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object value) {
    activity.reloadBids(value);
  }

  public static Action1 create(MyBidActivity activity) {
    return new MyBidDelegate(activity);
  }
}
