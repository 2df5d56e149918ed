package cn.cyrivo.ancientart_android.ui.auction;

import cn.cyrivo.ancientart_android.ui.auction.widge.ScreenHeaderView;

/**
 * Listener for the third header view. It forwards state changes to onThirdHeaderStateChanged and
 * holds the activity while registered.
 */
final class HeaderStateForwarderC implements ScreenHeaderView.HeaderStateListener {
  private final SpecialPerformanceActivity activity;

  private HeaderStateForwarderC(SpecialPerformanceActivity activity) {
    this.activity = activity;
  }

  public static ScreenHeaderView.HeaderStateListener of(SpecialPerformanceActivity activity) {
    return new HeaderStateForwarderC(activity);
  }

  private static ScreenHeaderView.HeaderStateListener create(SpecialPerformanceActivity activity) {
    return new HeaderStateForwarderC(activity);
  }

  @Override
  public void onStateChanged(boolean p0) {
    activity.onThirdHeaderStateChanged(p0);
  }
}
