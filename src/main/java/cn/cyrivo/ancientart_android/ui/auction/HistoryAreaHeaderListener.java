/*
 * Connects the header's left image button to the activity's onBackClick, so pressing that button
 * runs the activity's back handling. The listener holds a strong reference to the activity for as
 * long as the header keeps it.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;


final class HistoryAreaHeaderListener implements HeaderLayout.LeftImageButtonClickListener {
  private final HistoryAreaActivity activity;

  private HistoryAreaHeaderListener(HistoryAreaActivity historyAreaActivity) {
    this.activity = historyAreaActivity;
  }

  public static HeaderLayout.LeftImageButtonClickListener create(HistoryAreaActivity historyAreaActivity) {
    return new HistoryAreaHeaderListener(historyAreaActivity);
  }

  private static HeaderLayout.LeftImageButtonClickListener createInternal(HistoryAreaActivity activity) {
    return new HistoryAreaHeaderListener(activity);
  }

  @Override
  public void onClick() {
    this.activity.onBackClick();
  }
}
