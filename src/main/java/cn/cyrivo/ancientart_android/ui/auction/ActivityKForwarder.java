package cn.cyrivo.ancientart_android.ui.auction;

import rx.functions.Action1;

/**
 * Rx callback that hides the soft keyboard on each emitted value, keeping the activity
 * reachable while subscribed.
 */
final class ActivityKForwarder implements Action1 {
  private final SpecialPerformanceActivity activity;

  private ActivityKForwarder(SpecialPerformanceActivity activity) {
    this.activity = activity;
  }

  public static Action1 of(SpecialPerformanceActivity activity) {
    return new ActivityKForwarder(activity);
  }

  private static Action1 create(SpecialPerformanceActivity activity) {
    return new ActivityKForwarder(activity);
  }

  @Override
  public void call(Object p0) {
    com.evlador.library.util.KeyboardUtil.hideSoftInput(activity);
  }
}
