package cn.cyrivo.ancientart_android.ui.auction;

import rx.functions.Action1;

/**
 * Rx callback that reports the dispute-price analytics event on each emitted value, keeping the
 * activity reachable while subscribed.
 */
final class ActivityMForwarder implements Action1 {
  private final SpecialPerformanceActivity activity;

  private ActivityMForwarder(SpecialPerformanceActivity activity) {
    this.activity = activity;
  }

  public static Action1 of(SpecialPerformanceActivity activity) {
    return new ActivityMForwarder(activity);
  }

  private static Action1 create(SpecialPerformanceActivity activity) {
    return new ActivityMForwarder(activity);
  }

  @Override
  public void call(Object p0) {
    com.umeng.analytics.MobclickAgent.onEvent(activity, "SP_GIVEPRICE_DISPUTE");
  }
}
