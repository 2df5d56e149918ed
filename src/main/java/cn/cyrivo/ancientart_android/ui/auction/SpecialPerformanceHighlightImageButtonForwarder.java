package cn.cyrivo.ancientart_android.ui.auction;

import rx.functions.Action1;

/**
 * Rx callback that highlights the image button (image-upload mode) on each emitted value, keeping
 * the activity reachable while subscribed.
 */
final class SpecialPerformanceHighlightImageButtonForwarder implements Action1 {
  private final SpecialPerformanceActivity activity;

  private SpecialPerformanceHighlightImageButtonForwarder(SpecialPerformanceActivity activity) {
    this.activity = activity;
  }

  public static Action1 of(SpecialPerformanceActivity activity) {
    return new SpecialPerformanceHighlightImageButtonForwarder(activity);
  }

  private static Action1 create(SpecialPerformanceActivity activity) {
    return new SpecialPerformanceHighlightImageButtonForwarder(activity);
  }

  @Override
  public void call(Object p0) {
    activity.bottomView.setHighlight(1);
  }
}
