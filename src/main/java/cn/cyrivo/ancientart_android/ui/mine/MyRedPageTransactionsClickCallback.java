/*
 * Connects an Rx stream to MyRedPageActivity: create captures the activity, and each emitted value
 * is passed unchanged to onTransactionsClick.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class MyRedPageTransactionsClickCallback implements Action1 {
  private final MyRedPageActivity activity;

  private MyRedPageTransactionsClickCallback(MyRedPageActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MyRedPageActivity activity) {
    return new MyRedPageTransactionsClickCallback(activity);
  }

  private static Action1 get(MyRedPageActivity activity) {
    return new MyRedPageTransactionsClickCallback(activity);
  }

  @Override
  public void call(Object value) {
    // The value stays an untyped Object, so onTransactionsClick must accept whatever the upstream
    // emits.
    activity.onTransactionsClick(value);
  }
}
