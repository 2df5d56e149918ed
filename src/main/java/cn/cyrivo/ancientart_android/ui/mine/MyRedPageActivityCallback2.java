package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

/**
 * Forwards each emitted value unchanged to openRecordType11. Holding this callback keeps the
 * activity reachable.
 */
final class MyRedPageActivityCallback2 implements Action1 {
  private final MyRedPageActivity activity;

  private MyRedPageActivityCallback2(MyRedPageActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MyRedPageActivity activity) {
    return new MyRedPageActivityCallback2(activity);
  }

  private static Action1 get(MyRedPageActivity activity) {
    return new MyRedPageActivityCallback2(activity);
  }

  @Override
  public void call(Object value) {
    activity.openRecordType11(value);
  }
}
