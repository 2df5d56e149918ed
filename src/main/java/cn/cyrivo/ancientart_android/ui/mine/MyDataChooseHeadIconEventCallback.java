/*
 * Connects an Rx stream to MyDataActivity: create captures the activity, and each emitted value is
 * passed unchanged to onChooseHeadIconEvent.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class MyDataChooseHeadIconEventCallback implements Action1 {
  /**
   * Stays reachable for as long as this callback is referenced, for example by a live
   * subscription.
   */
  private final MyDataActivity activity;

  private MyDataChooseHeadIconEventCallback(MyDataActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MyDataActivity activity) {
    return new MyDataChooseHeadIconEventCallback(activity);
  }

  private static Action1 get(MyDataActivity activity) {
    return new MyDataChooseHeadIconEventCallback(activity);
  }

  @Override
  public void call(Object value) {
    activity.onChooseHeadIconEvent(value);
  }
}
