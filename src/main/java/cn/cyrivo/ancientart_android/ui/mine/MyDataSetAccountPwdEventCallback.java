/*
 * Connects an Rx stream to MyDataActivity: create captures the activity, and each emitted value is
 * handed unchanged to onSetAccountPwdEvent.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class MyDataSetAccountPwdEventCallback implements Action1 {
  /**
   * Stays reachable for as long as this callback is referenced, for example by a live
   * subscription.
   */
  private final MyDataActivity activity;

  private MyDataSetAccountPwdEventCallback(MyDataActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MyDataActivity activity) {
    return new MyDataSetAccountPwdEventCallback(activity);
  }

  private static Action1 get(MyDataActivity activity) {
    return new MyDataSetAccountPwdEventCallback(activity);
  }

  @Override
  public void call(Object value) {
    activity.onSetAccountPwdEvent(value);
  }
}
