package cn.cyrivo.ancientart_android.ui.auction;

import rx.functions.Action1;

/**
 * Rx callback that reports the image-send analytics event on each emitted value, keeping the
 * activity reachable while subscribed.
 */
final class SpecialPerformanceReportSendImageForwarder implements Action1 {
  private final SpecialPerformanceActivity activity;

  private SpecialPerformanceReportSendImageForwarder(SpecialPerformanceActivity activity) {
    this.activity = activity;
  }

  public static Action1 of(SpecialPerformanceActivity activity) {
    return new SpecialPerformanceReportSendImageForwarder(activity);
  }

  private static Action1 create(SpecialPerformanceActivity activity) {
    return new SpecialPerformanceReportSendImageForwarder(activity);
  }

  @Override
  public void call(Object p0) {
    com.umeng.analytics.MobclickAgent.onEvent(activity, "SP_SEND_IAMGEMSG");
  }
}
