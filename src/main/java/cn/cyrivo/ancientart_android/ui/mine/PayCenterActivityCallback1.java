package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

/**
 * Hands the captured activity and each emitted value to PayCenterActivity.access$6200. Any result
 * is discarded, since Action1 returns nothing.
 */
final class PayCenterActivityCallback1 implements Action1 {
  private final PayCenterActivity activity;

  private PayCenterActivityCallback1(PayCenterActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(PayCenterActivity activity) {
    return new PayCenterActivityCallback1(activity);
  }

  private static Action1 get(PayCenterActivity activity) {
    return new PayCenterActivityCallback1(activity);
  }

  @Override
  public void call(Object value) {
    activity.onPayState(value);
  }
}
