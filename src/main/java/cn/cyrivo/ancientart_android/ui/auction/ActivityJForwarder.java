package cn.cyrivo.ancientart_android.ui.auction;

import rx.functions.Action1;

/**
 * Rx callback that toggles the more window on each emitted value, keeping the activity
 * reachable while subscribed.
 */
final class ActivityJForwarder implements Action1 {
  private final SpecialPerformanceActivity activity;

  private ActivityJForwarder(SpecialPerformanceActivity activity) {
    this.activity = activity;
  }

  public static Action1 of(SpecialPerformanceActivity activity) {
    return new ActivityJForwarder(activity);
  }

  private static Action1 create(SpecialPerformanceActivity activity) {
    return new ActivityJForwarder(activity);
  }

  @Override
  public void call(Object p0) {
    activity.moreWindow.toggle();
  }
}
