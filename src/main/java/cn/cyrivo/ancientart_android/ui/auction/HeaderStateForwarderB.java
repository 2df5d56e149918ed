package cn.cyrivo.ancientart_android.ui.auction;

import cn.cyrivo.ancientart_android.ui.auction.widge.ScreenHeaderView;

/**
 * Listener for the second header view. It forwards state changes to onSecondHeaderStateChanged and
 * holds the activity while registered.
 */
final class HeaderStateForwarderB implements ScreenHeaderView.HeaderStateListener {
  private final SpecialPerformanceActivity activity;

  private HeaderStateForwarderB(SpecialPerformanceActivity activity) {
    this.activity = activity;
  }

  public static ScreenHeaderView.HeaderStateListener of(SpecialPerformanceActivity activity) {
    return new HeaderStateForwarderB(activity);
  }

  private static ScreenHeaderView.HeaderStateListener create(SpecialPerformanceActivity activity) {
    return new HeaderStateForwarderB(activity);
  }

  @Override
  public void onStateChanged(boolean p0) {
    activity.onSecondHeaderStateChanged(p0);
  }
}
