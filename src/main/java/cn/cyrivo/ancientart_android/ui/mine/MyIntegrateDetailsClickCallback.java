package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

/**
 * Passes each emitted value and the captured activity to MyIntegrateActivity.onDetailsClicked. The
 * activity stays reachable while subscribed.
 */
final class MyIntegrateDetailsClickCallback implements Action1 {
  private final MyIntegrateActivity activity;

  private MyIntegrateDetailsClickCallback(MyIntegrateActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MyIntegrateActivity activity) {
    return new MyIntegrateDetailsClickCallback(activity);
  }

  private static Action1 get(MyIntegrateActivity activity) {
    return new MyIntegrateDetailsClickCallback(activity);
  }

  @Override
  public void call(Object value) {
    activity.onDetailsClicked(value);
  }
}
