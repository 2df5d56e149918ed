package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

/**
 * Passes the captured activity and each emitted value to MyDataActivity.onLoginPwdClicked. As an
 * Action1, it returns nothing to the stream.
 */
final class MyDataLoginPwdClickCallback implements Action1 {
  private final MyDataActivity activity;

  private MyDataLoginPwdClickCallback(MyDataActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MyDataActivity activity) {
    return new MyDataLoginPwdClickCallback(activity);
  }

  private static Action1 get(MyDataActivity activity) {
    return new MyDataLoginPwdClickCallback(activity);
  }

  @Override
  public void call(Object value) {
    activity.onLoginPwdClicked(value);
  }
}
