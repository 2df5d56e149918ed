package cn.cyrivo.ancientart_android.ui.auction;

import rx.functions.Action1;

/**
 * Rx callback that runs the camera-permission success handler (onCameraPermissionGranted) on each
 * emitted value, keeping the activity reachable while subscribed.
 */
final class ActivityAccessForwarderF implements Action1 {
  private final SpecialPerformanceActivity activity;

  private ActivityAccessForwarderF(SpecialPerformanceActivity activity) {
    this.activity = activity;
  }

  public static Action1 of(SpecialPerformanceActivity activity) {
    return new ActivityAccessForwarderF(activity);
  }

  private static Action1 create(SpecialPerformanceActivity activity) {
    return new ActivityAccessForwarderF(activity);
  }

  @Override
  public void call(Object p0) {
    activity.onCameraPermissionGranted();
  }
}
