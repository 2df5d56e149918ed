package cn.cyrivo.ancientart_android.ui.auction;

import rx.functions.Action1;

/**
 * Rx callback that asks for the camera permission (requestCameraPermission) on each emitted value,
 * keeping the activity reachable while subscribed.
 */
final class SpecialPerformanceRequestCameraPermissionForwarder implements Action1 {
  private final SpecialPerformanceActivity activity;

  private SpecialPerformanceRequestCameraPermissionForwarder(SpecialPerformanceActivity activity) {
    this.activity = activity;
  }

  public static Action1 of(SpecialPerformanceActivity activity) {
    return new SpecialPerformanceRequestCameraPermissionForwarder(activity);
  }

  private static Action1 create(SpecialPerformanceActivity activity) {
    return new SpecialPerformanceRequestCameraPermissionForwarder(activity);
  }

  @Override
  public void call(Object p0) {
    activity.requestCameraPermission();
  }
}
