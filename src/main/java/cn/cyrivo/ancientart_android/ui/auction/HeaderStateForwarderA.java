package cn.cyrivo.ancientart_android.ui.auction;

import cn.cyrivo.ancientart_android.ui.auction.widge.ScreenHeaderView;

/**
 * Listener for the first header view. It forwards state changes to onFirstHeaderStateChanged and
 * holds the activity while registered.
 */
final class HeaderStateForwarderA implements ScreenHeaderView.HeaderStateListener {
  private final SpecialPerformanceActivity activity;

  private HeaderStateForwarderA(SpecialPerformanceActivity activity) {
    this.activity = activity;
  }

  public static ScreenHeaderView.HeaderStateListener of(SpecialPerformanceActivity activity) {
    return new HeaderStateForwarderA(activity);
  }

  private static ScreenHeaderView.HeaderStateListener create(SpecialPerformanceActivity activity) {
    return new HeaderStateForwarderA(activity);
  }

  @Override
  public void onStateChanged(boolean p0) {
    activity.onFirstHeaderStateChanged(p0);
  }
}
