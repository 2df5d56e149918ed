package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

/**
 * Forwards each emitted value as an untyped Object to onRedPacketClick. No filtering or debouncing
 * happens in this class.
 */
final class MyRedPageActivityCallback5 implements Action1 {
  private final MyRedPageActivity activity;

  private MyRedPageActivityCallback5(MyRedPageActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MyRedPageActivity activity) {
    return new MyRedPageActivityCallback5(activity);
  }

  private static Action1 get(MyRedPageActivity activity) {
    return new MyRedPageActivityCallback5(activity);
  }

  @Override
  public void call(Object value) {
    activity.onRedPacketClick(value);
  }
}
