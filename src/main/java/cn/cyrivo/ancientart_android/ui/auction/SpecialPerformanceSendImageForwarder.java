package cn.cyrivo.ancientart_android.ui.auction;

import rx.functions.Action1;

/**
 * Rx callback that passes each emitted value, an image file path, to sendImage, keeping the
 * activity reachable while subscribed.
 */
final class SpecialPerformanceSendImageForwarder implements Action1 {
  private final SpecialPerformanceActivity activity;

  private SpecialPerformanceSendImageForwarder(SpecialPerformanceActivity activity) {
    this.activity = activity;
  }

  public static Action1 of(SpecialPerformanceActivity activity) {
    return new SpecialPerformanceSendImageForwarder(activity);
  }

  private static Action1 create(SpecialPerformanceActivity activity) {
    return new SpecialPerformanceSendImageForwarder(activity);
  }

  @Override
  public void call(Object p0) {
    activity.sendImage((String) p0);
  }
}
