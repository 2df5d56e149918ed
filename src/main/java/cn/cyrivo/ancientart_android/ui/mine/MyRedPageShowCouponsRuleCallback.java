package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

/**
 * Passes the captured activity and each emitted value to MyRedPageActivity.showCouponsRule. Nothing
 * flows back to the stream.
 */
final class MyRedPageShowCouponsRuleCallback implements Action1 {
  private final MyRedPageActivity activity;

  private MyRedPageShowCouponsRuleCallback(MyRedPageActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MyRedPageActivity activity) {
    return new MyRedPageShowCouponsRuleCallback(activity);
  }

  private static Action1 get(MyRedPageActivity activity) {
    return new MyRedPageShowCouponsRuleCallback(activity);
  }

  @Override
  public void call(Object value) {
    activity.showCouponsRule(value);
  }
}
