package cn.cyrivo.ancientart_android.ui.auction;

import rx.functions.Func1;

/**
 * Rx mapping step. Each input value becomes whatever countdownVisible returns, so its
 * result type shapes the stream downstream.
 */
final class ActivityAccessResultMapper implements Func1 {
  private final SpecialPerformanceActivity activity;

  private ActivityAccessResultMapper(SpecialPerformanceActivity activity) {
    this.activity = activity;
  }

  public static Func1 of(SpecialPerformanceActivity activity) {
    return new ActivityAccessResultMapper(activity);
  }

  private static Func1 create(SpecialPerformanceActivity activity) {
    return new ActivityAccessResultMapper(activity);
  }

  @Override
  public Object call(Object p0) {
    return activity.countdownVisible();
  }
}
