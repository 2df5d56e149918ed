package cn.cyrivo.ancientart_android.ui.auction;

import rx.functions.Action1;

/**
 * Rx callback that passes each emitted value, an image file path, to sendImage, keeping the
 * activity reachable while subscribed.
 */
final class SpecialPerformanceSendSelectedImageForwarder implements Action1 {
  private final SpecialPerformanceActivity activity;

  private SpecialPerformanceSendSelectedImageForwarder(SpecialPerformanceActivity activity) {
    this.activity = activity;
  }

  public static Action1 of(SpecialPerformanceActivity activity) {
    return new SpecialPerformanceSendSelectedImageForwarder(activity);
  }

  private static Action1 create(SpecialPerformanceActivity activity) {
    return new SpecialPerformanceSendSelectedImageForwarder(activity);
  }

  @Override
  public void call(Object p0) {
    activity.sendImage((String) p0);
  }
}
