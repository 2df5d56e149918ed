package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

/**
 * Hands each emitted value, with the captured activity, to MyRedPageActivity.access$6000. An
 * exception thrown there reaches the emitting stream.
 */
final class MyRedPageActivityCallback8 implements Action1 {
  private final MyRedPageActivity activity;

  private MyRedPageActivityCallback8(MyRedPageActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MyRedPageActivity activity) {
    return new MyRedPageActivityCallback8(activity);
  }

  private static Action1 get(MyRedPageActivity activity) {
    return new MyRedPageActivityCallback8(activity);
  }

  @Override
  public void call(Object value) {
    activity.openRecordType3(value);
  }
}
