package cn.cyrivo.ancientart_android.ui.auction;

import cn.cyrivo.ancientart_android.ui.auction.widge.ScreenHeaderView;

/**
 * Listener for the first header view. It forwards state changes to setHaveBid and
 * holds the activity while registered.
 */
final class HeaderStateForwarderA implements ScreenHeaderView.LeaderStateListener {
  private final SpecialPerformanceActivity activity;

  private HeaderStateForwarderA(SpecialPerformanceActivity activity) {
    this.activity = activity;
  }

  public static ScreenHeaderView.LeaderStateListener of(SpecialPerformanceActivity activity) {
    return new HeaderStateForwarderA(activity);
  }

  private static ScreenHeaderView.LeaderStateListener create(SpecialPerformanceActivity activity) {
    return new HeaderStateForwarderA(activity);
  }

  @Override
  public void onLeaderStateChanged(boolean p0) {
    activity.setHaveBid(p0);
  }
}
