package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

/**
 * Passes the captured activity and each emitted value to MyDataActivity.onLoginPwdEvent. Nothing is
 * returned to the stream.
 */
final class MyDataLoginPwdEventCallback implements Action1 {
  private final MyDataActivity activity;

  private MyDataLoginPwdEventCallback(MyDataActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MyDataActivity activity) {
    return new MyDataLoginPwdEventCallback(activity);
  }

  private static Action1 get(MyDataActivity activity) {
    return new MyDataLoginPwdEventCallback(activity);
  }

  @Override
  public void call(Object value) {
    activity.onLoginPwdEvent(value);
  }
}
