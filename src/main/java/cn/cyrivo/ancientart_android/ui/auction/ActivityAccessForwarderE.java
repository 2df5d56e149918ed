package cn.cyrivo.ancientart_android.ui.auction;

import rx.functions.Action1;

/**
 * Rx callback that asks for the camera permission (requestCameraPermission) on each emitted value,
 * keeping the activity reachable while subscribed.
 */
final class ActivityAccessForwarderE implements Action1 {
  private final SpecialPerformanceActivity activity;

  private ActivityAccessForwarderE(SpecialPerformanceActivity activity) {
    this.activity = activity;
  }

  public static Action1 of(SpecialPerformanceActivity activity) {
    return new ActivityAccessForwarderE(activity);
  }

  private static Action1 create(SpecialPerformanceActivity activity) {
    return new ActivityAccessForwarderE(activity);
  }

  @Override
  public void call(Object p0) {
    activity.requestCameraPermission();
  }
}
