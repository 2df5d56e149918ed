package cn.cyrivo.ancientart_android.ui.auction;

import cn.cyrivo.ancientart_android.ui.auction.widge.ScreenHeaderView;

/**
 * Listener for the third header view. It forwards state changes to setHaveBidState and
 * holds the activity while registered.
 */
final class SpecialPerformanceSetHaveBidStateForwarder implements ScreenHeaderView.LeaderStateListener {
  private final SpecialPerformanceActivity activity;

  private SpecialPerformanceSetHaveBidStateForwarder(SpecialPerformanceActivity activity) {
    this.activity = activity;
  }

  public static ScreenHeaderView.LeaderStateListener of(SpecialPerformanceActivity activity) {
    return new SpecialPerformanceSetHaveBidStateForwarder(activity);
  }

  private static ScreenHeaderView.LeaderStateListener create(SpecialPerformanceActivity activity) {
    return new SpecialPerformanceSetHaveBidStateForwarder(activity);
  }

  @Override
  public void onLeaderStateChanged(boolean p0) {
    activity.setHaveBidState(p0);
  }
}
