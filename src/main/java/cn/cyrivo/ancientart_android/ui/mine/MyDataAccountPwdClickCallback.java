/*
 * Connects an Rx stream to MyDataActivity: create captures the activity, and each value the stream
 * emits is handed unchanged to onAccountPwdClicked.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class MyDataAccountPwdClickCallback implements Action1 {
  private final MyDataActivity activity;

  private MyDataAccountPwdClickCallback(MyDataActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MyDataActivity activity) {
    return new MyDataAccountPwdClickCallback(activity);
  }

  private static Action1 get(MyDataActivity activity) {
    return new MyDataAccountPwdClickCallback(activity);
  }

  @Override
  public void call(Object value) {
    // The value stays an untyped Object, so onAccountPwdClicked must accept whatever the upstream
    // emits.
    activity.onAccountPwdClicked(value);
  }
}
