package cn.cyrivo.ancientart_android.ui.auction;

import rx.functions.Action1;

/**
 * Rx callback that asks for the record permission (requestRecordPermission) on each emitted value,
 * keeping the activity reachable while subscribed.
 */
final class SpecialPerformanceRequestRecordPermissionForwarder implements Action1 {
  private final SpecialPerformanceActivity activity;

  private SpecialPerformanceRequestRecordPermissionForwarder(SpecialPerformanceActivity activity) {
    this.activity = activity;
  }

  public static Action1 of(SpecialPerformanceActivity activity) {
    return new SpecialPerformanceRequestRecordPermissionForwarder(activity);
  }

  private static Action1 create(SpecialPerformanceActivity activity) {
    return new SpecialPerformanceRequestRecordPermissionForwarder(activity);
  }

  @Override
  public void call(Object p0) {
    activity.requestRecordPermission();
  }
}
