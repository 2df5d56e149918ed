/*
 * Connects an Rx stream to MyRedPageActivity: create captures the activity, and each emitted value
 * is passed unchanged to onConsumptionClick.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class MyRedPageConsumptionClickCallback implements Action1 {
  private final MyRedPageActivity activity;

  private MyRedPageConsumptionClickCallback(MyRedPageActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MyRedPageActivity activity) {
    return new MyRedPageConsumptionClickCallback(activity);
  }

  private static Action1 get(MyRedPageActivity activity) {
    return new MyRedPageConsumptionClickCallback(activity);
  }

  @Override
  public void call(Object value) {
    // The value stays an untyped Object, so onConsumptionClick must accept whatever the upstream
    // emits.
    activity.onConsumptionClick(value);
  }
}
