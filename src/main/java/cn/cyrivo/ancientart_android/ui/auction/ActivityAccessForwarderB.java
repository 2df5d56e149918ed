package cn.cyrivo.ancientart_android.ui.auction;

import rx.functions.Action1;

/**
 * Rx callback that passes each emitted value, an image file path, to sendImage, keeping the
 * activity reachable while subscribed.
 */
final class ActivityAccessForwarderB implements Action1 {
  private final SpecialPerformanceActivity activity;

  private ActivityAccessForwarderB(SpecialPerformanceActivity activity) {
    this.activity = activity;
  }

  public static Action1 of(SpecialPerformanceActivity activity) {
    return new ActivityAccessForwarderB(activity);
  }

  private static Action1 create(SpecialPerformanceActivity activity) {
    return new ActivityAccessForwarderB(activity);
  }

  @Override
  public void call(Object p0) {
    activity.sendImage((String) p0);
  }
}
