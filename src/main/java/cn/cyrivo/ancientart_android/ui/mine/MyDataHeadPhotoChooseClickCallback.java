/*
 * Connects an Rx stream to MyDataActivity: create binds the activity, and each value the stream
 * emits is passed unchanged to onHeadPhotoChooseClicked.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class MyDataHeadPhotoChooseClickCallback implements Action1 {
  private final MyDataActivity activity;

  private MyDataHeadPhotoChooseClickCallback(MyDataActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MyDataActivity activity) {
    // Each call builds a fresh callback, so separate subscriptions share no instance.
    return new MyDataHeadPhotoChooseClickCallback(activity);
  }

  private static Action1 get(MyDataActivity activity) {
    return new MyDataHeadPhotoChooseClickCallback(activity);
  }

  @Override
  public void call(Object value) {
    activity.onHeadPhotoChooseClicked(value);
  }
}
