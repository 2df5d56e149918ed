package cn.cyrivo.ancientart_android.ui.auction;

import rx.functions.Action1;

/**
 * Rx callback that runs the camera-permission success handler (onCameraPermissionGranted) on each
 * emitted value, keeping the activity reachable while subscribed.
 */
final class SpecialPerformanceCameraPermissionGrantedForwarder implements Action1 {
  private final SpecialPerformanceActivity activity;

  private SpecialPerformanceCameraPermissionGrantedForwarder(SpecialPerformanceActivity activity) {
    this.activity = activity;
  }

  public static Action1 of(SpecialPerformanceActivity activity) {
    return new SpecialPerformanceCameraPermissionGrantedForwarder(activity);
  }

  private static Action1 create(SpecialPerformanceActivity activity) {
    return new SpecialPerformanceCameraPermissionGrantedForwarder(activity);
  }

  @Override
  public void call(Object p0) {
    activity.onCameraPermissionGranted();
  }
}
