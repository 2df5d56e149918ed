/*
 * Click listener that forwards each click on the view it is set on to the bound MoreWindowView's
 * onSpecialPerformanceClick, together with the clicked view.
 */
package cn.cyrivo.ancientart_android.ui.auction.widge;

import android.view.View;

/**
 * {@link MoreWindowView}的实现细节
 */
final class MoreWindowCloseListener implements View.OnClickListener {
  private final MoreWindowView moreWindowView;

  private MoreWindowCloseListener(MoreWindowView moreWindowView) {
    this.moreWindowView = moreWindowView;
  }

  /**
   * Creates a new listener per call; the window reference cannot change afterwards because the
   * field is final.
   */
  public static View.OnClickListener create(MoreWindowView moreWindowView) {
    return new MoreWindowCloseListener(moreWindowView);
  }

  private static View.OnClickListener createCopy(MoreWindowView moreWindowView) {
    return new MoreWindowCloseListener(moreWindowView);
  }

  @java.lang.Override
  public void onClick(android.view.View view) {
    moreWindowView.onSpecialPerformanceClick(view);
  }
}
