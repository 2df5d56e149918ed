package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

/**
 * Passes the captured activity and each emitted value to MyDataActivity.access$6700. Nothing is
 * returned to the stream.
 */
final class MyDataActivityCallback6 implements Action1 {
  private final MyDataActivity activity;

  private MyDataActivityCallback6(MyDataActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MyDataActivity activity) {
    return new MyDataActivityCallback6(activity);
  }

  private static Action1 get(MyDataActivity activity) {
    return new MyDataActivityCallback6(activity);
  }

  @Override
  public void call(Object value) {
    activity.onLoginPwdEvent(value);
  }
}
