package cn.cyrivo.ancientart_android.ui.auction;

import cn.cyrivo.ancientart_android.ui.auction.widge.ScreenHeaderView;

/**
 * Listener for the second header view. It forwards state changes to setHaveBidFlag and
 * holds the activity while registered.
 */
final class SpecialPerformanceSetHaveBidFlagForwarder implements ScreenHeaderView.LeaderStateListener {
  private final SpecialPerformanceActivity activity;

  private SpecialPerformanceSetHaveBidFlagForwarder(SpecialPerformanceActivity activity) {
    this.activity = activity;
  }

  public static ScreenHeaderView.LeaderStateListener of(SpecialPerformanceActivity activity) {
    return new SpecialPerformanceSetHaveBidFlagForwarder(activity);
  }

  private static ScreenHeaderView.LeaderStateListener create(SpecialPerformanceActivity activity) {
    return new SpecialPerformanceSetHaveBidFlagForwarder(activity);
  }

  @Override
  public void onLeaderStateChanged(boolean p0) {
    activity.setHaveBidFlag(p0);
  }
}
