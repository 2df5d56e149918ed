/*
 * Adapter that lets IntCallbackUtils drive the activity's countdown sound. One instance is made
 * per activity through of, and it keeps that activity reachable while registered.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import cn.cyrivo.ancientart_android.utils.IntCallbackUtils;

/**
 * Passes each int delivered by IntCallbackUtils to scheduleCountdownSound on the held activity,
 * unchanged.
 */
final class UtilsIntForwarder implements IntCallbackUtils.IntCallback {
  private final SpecialPerformanceActivity activity;

  private UtilsIntForwarder(SpecialPerformanceActivity activity) {
    this.activity = activity;
  }

  public static IntCallbackUtils.IntCallback of(SpecialPerformanceActivity activity) {
    return new UtilsIntForwarder(activity);
  }

  private static IntCallbackUtils.IntCallback create(SpecialPerformanceActivity activity) {
    return new UtilsIntForwarder(activity);
  }

  @Override
  public void onValue(int p0) {
    // There is no range check here, so zero or negative ints reach scheduleCountdownSound as
    // given.
    activity.scheduleCountdownSound(p0);
  }
}
