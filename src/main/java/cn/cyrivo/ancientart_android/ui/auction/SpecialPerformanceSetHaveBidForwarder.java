package cn.cyrivo.ancientart_android.ui.auction;

import cn.cyrivo.ancientart_android.ui.auction.widge.ScreenHeaderView;

/**
 * Listener for the first header view. It forwards state changes to setHaveBid and
 * holds the activity while registered.
 */
final class SpecialPerformanceSetHaveBidForwarder implements ScreenHeaderView.LeaderStateListener {
  private final SpecialPerformanceActivity activity;

  private SpecialPerformanceSetHaveBidForwarder(SpecialPerformanceActivity activity) {
    this.activity = activity;
  }

  public static ScreenHeaderView.LeaderStateListener of(SpecialPerformanceActivity activity) {
    return new SpecialPerformanceSetHaveBidForwarder(activity);
  }

  private static ScreenHeaderView.LeaderStateListener create(SpecialPerformanceActivity activity) {
    return new SpecialPerformanceSetHaveBidForwarder(activity);
  }

  @Override
  public void onLeaderStateChanged(boolean p0) {
    activity.setHaveBid(p0);
  }
}
