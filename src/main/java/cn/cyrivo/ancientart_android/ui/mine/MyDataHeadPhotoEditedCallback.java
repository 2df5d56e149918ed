/*
 * Connects an Rx stream to MyDataActivity: create captures the activity, and each emitted value
 * goes unchanged to onHeadPhotoEdited.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class MyDataHeadPhotoEditedCallback implements Action1 {
  private final MyDataActivity activity;

  private MyDataHeadPhotoEditedCallback(MyDataActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MyDataActivity activity) {
    return new MyDataHeadPhotoEditedCallback(activity);
  }

  private static Action1 get(MyDataActivity activity) {
    return new MyDataHeadPhotoEditedCallback(activity);
  }

  @Override
  public void call(Object value) {
    // The untyped value is passed through as is, so onHeadPhotoEdited must handle whatever the
    // upstream emits.
    activity.onHeadPhotoEdited(value);
  }
}
