package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

/**
 * Passes the captured activity and each emitted value to MyRedPageActivity.access$6500. Nothing
 * flows back to the stream.
 */
final class MyRedPageActivityCallback3 implements Action1 {
  private final MyRedPageActivity activity;

  private MyRedPageActivityCallback3(MyRedPageActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MyRedPageActivity activity) {
    return new MyRedPageActivityCallback3(activity);
  }

  private static Action1 get(MyRedPageActivity activity) {
    return new MyRedPageActivityCallback3(activity);
  }

  @Override
  public void call(Object value) {
    activity.showCouponsRule(value);
  }
}
