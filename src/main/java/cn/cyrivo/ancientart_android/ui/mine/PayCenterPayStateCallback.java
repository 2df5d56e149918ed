package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

/**
 * Hands the captured activity and each emitted value to PayCenterActivity.onPayState. Any result
 * is discarded, since Action1 returns nothing.
 */
final class PayCenterPayStateCallback implements Action1 {
  private final PayCenterActivity activity;

  private PayCenterPayStateCallback(PayCenterActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(PayCenterActivity activity) {
    return new PayCenterPayStateCallback(activity);
  }

  private static Action1 get(PayCenterActivity activity) {
    return new PayCenterPayStateCallback(activity);
  }

  @Override
  public void call(Object value) {
    activity.onPayState(value);
  }
}
