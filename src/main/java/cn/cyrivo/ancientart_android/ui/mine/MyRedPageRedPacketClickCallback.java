/*
 * Connects an Rx stream to MyRedPageActivity: create captures the activity, and each emitted value
 * goes unchanged to onRedPacketClick.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class MyRedPageRedPacketClickCallback implements Action1 {
  /**
   * Stays reachable for as long as this callback is referenced, for example by a live
   * subscription.
   */
  private final MyRedPageActivity activity;

  private MyRedPageRedPacketClickCallback(MyRedPageActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MyRedPageActivity activity) {
    return new MyRedPageRedPacketClickCallback(activity);
  }

  private static Action1 get(MyRedPageActivity activity) {
    return new MyRedPageRedPacketClickCallback(activity);
  }

  @Override
  public void call(Object value) {
    activity.onRedPacketClick(value);
  }
}
