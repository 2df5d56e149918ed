package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

/**
 * Forwards each emitted value to onAccountPwdClicked. An exception thrown there propagates back
 * into the emitting Rx stream.
 */
final class MyDataActivityCallback5 implements Action1 {
  private final MyDataActivity activity;

  private MyDataActivityCallback5(MyDataActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MyDataActivity activity) {
    return new MyDataActivityCallback5(activity);
  }

  private static Action1 get(MyDataActivity activity) {
    return new MyDataActivityCallback5(activity);
  }

  @Override
  public void call(Object value) {
    activity.onAccountPwdClicked(value);
  }
}
