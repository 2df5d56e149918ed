/*
 * Lets an RxJava subscription call MyRedPageActivity.openRecordType11 with each emitted value,
 * through an Action1 bound to one activity instance.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

/**
 * Forwards each emitted value unchanged to openRecordType11. Holding this callback keeps the
 * activity reachable.
 */
final class MyRedPageOpenConsumptionRecordCallback implements Action1 {
  private final MyRedPageActivity activity;

  private MyRedPageOpenConsumptionRecordCallback(MyRedPageActivity activity) {
    this.activity = activity;
  }

  /**
   * Returns a new callback on every call, typed as Action1 so callers see only the Rx interface.
   */
  public static Action1 create(MyRedPageActivity activity) {
    return new MyRedPageOpenConsumptionRecordCallback(activity);
  }

  private static Action1 get(MyRedPageActivity activity) {
    return new MyRedPageOpenConsumptionRecordCallback(activity);
  }

  @Override
  public void call(Object value) {
    activity.openRecordType11(value);
  }
}
