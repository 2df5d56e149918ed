/*
 * Connects an Rx stream to MyRedPageActivity: create captures the activity, and each value the
 * stream emits is passed unchanged to openRecordType9.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class MyRedPageOpenTransactionsRecordCallback implements Action1 {
  private final MyRedPageActivity activity;

  private MyRedPageOpenTransactionsRecordCallback(MyRedPageActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MyRedPageActivity activity) {
    return new MyRedPageOpenTransactionsRecordCallback(activity);
  }

  private static Action1 get(MyRedPageActivity activity) {
    return new MyRedPageOpenTransactionsRecordCallback(activity);
  }

  @Override
  public void call(Object value) {
    // The untyped value is passed through as is, so openRecordType9 must handle whatever the
    // upstream emits.
    activity.openRecordType9(value);
  }
}
