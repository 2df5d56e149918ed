package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

/**
 * Forwards every emitted value unchanged to onTransactionsClick. The activity stays reachable for
 * as long as this callback is referenced.
 */
final class MyRedPageActivityCallback9 implements Action1 {
  private final MyRedPageActivity activity;

  private MyRedPageActivityCallback9(MyRedPageActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MyRedPageActivity activity) {
    return new MyRedPageActivityCallback9(activity);
  }

  private static Action1 get(MyRedPageActivity activity) {
    return new MyRedPageActivityCallback9(activity);
  }

  @Override
  public void call(Object value) {
    activity.onTransactionsClick(value);
  }
}
