package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

/**
 * Passes every emitted value straight to onHeadPhotoChooseClicked. Nothing is filtered, so
 * repeated emissions each reach the handler.
 */
final class MyDataActivityCallback3 implements Action1 {
  private final MyDataActivity activity;

  private MyDataActivityCallback3(MyDataActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MyDataActivity activity) {
    return new MyDataActivityCallback3(activity);
  }

  private static Action1 get(MyDataActivity activity) {
    return new MyDataActivityCallback3(activity);
  }

  @Override
  public void call(Object value) {
    activity.onHeadPhotoChooseClicked(value);
  }
}
