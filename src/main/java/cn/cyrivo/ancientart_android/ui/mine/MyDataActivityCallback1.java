package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

/**
 * Forwards each emitted value as a plain Object to onChooseHeadIconEvent. No cast or null check
 * happens here.
 */
final class MyDataActivityCallback1 implements Action1 {
  private final MyDataActivity activity;

  private MyDataActivityCallback1(MyDataActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MyDataActivity activity) {
    return new MyDataActivityCallback1(activity);
  }

  private static Action1 get(MyDataActivity activity) {
    return new MyDataActivityCallback1(activity);
  }

  @Override
  public void call(Object value) {
    activity.onChooseHeadIconEvent(value);
  }
}
