package cn.cyrivo.ancientart_android.ui.auction;

import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;


/**
 * Listener for the header's left button. Each press calls onBackClick on the captured activity,
 * which stays held for as long as the header keeps this listener.
 */
final class HistoryAreaHeaderListener implements HeaderLayout.LeftImageButtonClickListener {
  private final HistoryAreaActivity arg$1;

  private HistoryAreaHeaderListener(HistoryAreaActivity historyAreaActivity) {
    this.arg$1 = historyAreaActivity;
  }

  public static HeaderLayout.LeftImageButtonClickListener lambdaFactory$(HistoryAreaActivity historyAreaActivity) {
    return new HistoryAreaHeaderListener(historyAreaActivity);
  }

  private static HeaderLayout.LeftImageButtonClickListener createInternal(HistoryAreaActivity arg$1) {
    return new HistoryAreaHeaderListener(arg$1);
  }

  @Override
  public void onClick() {
    this.arg$1.onBackClick();
  }
}
