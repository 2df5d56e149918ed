package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

/**
 * Forwards each emitted value unchanged to onHeadPhotoEdited. The activity stays reachable for as
 * long as this subscription is held.
 */
final class MyDataActivityCallback2 implements Action1 {
  private final MyDataActivity activity;

  private MyDataActivityCallback2(MyDataActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MyDataActivity activity) {
    return new MyDataActivityCallback2(activity);
  }

  private static Action1 get(MyDataActivity activity) {
    return new MyDataActivityCallback2(activity);
  }

  @Override
  public void call(Object value) {
    activity.onHeadPhotoEdited(value);
  }
}
