/*
 * Connects an Rx stream to MyRedPageActivity: create captures the activity, and each emitted value
 * is passed unchanged to openRecordType8.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class MyRedPageOpenRegistRecordCallback implements Action1 {
  private final MyRedPageActivity activity;

  private MyRedPageOpenRegistRecordCallback(MyRedPageActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MyRedPageActivity activity) {
    // Each call builds a fresh callback, so separate subscriptions share no instance.
    return new MyRedPageOpenRegistRecordCallback(activity);
  }

  private static Action1 get(MyRedPageActivity activity) {
    return new MyRedPageOpenRegistRecordCallback(activity);
  }

  @Override
  public void call(Object value) {
    activity.openRecordType8(value);
  }
}
