/*
 * Adapts a ScreenBottomView to View.OnClickListener, passing each click, with the clicked view, to
 * onEmojButtonClick on the view given at creation.
 */
package cn.cyrivo.ancientart_android.ui.auction.widge;

import android.view.View;

/**
 * {@link ScreenBottomView}的实现细节
 */
final class BottomClickListener implements View.OnClickListener {
  private final ScreenBottomView bottomView;

  private BottomClickListener(ScreenBottomView bottomView) {
    this.bottomView = bottomView;
  }

  /**
   * Returns a new listener per call, so each widget can hold its own instance.
   */
  public static View.OnClickListener create(ScreenBottomView bottomView) {
    return new BottomClickListener(bottomView);
  }

  private static View.OnClickListener createCopy(ScreenBottomView bottomView) {
    return new BottomClickListener(bottomView);
  }

  @java.lang.Override
  public void onClick(android.view.View view) {
    bottomView.onEmojButtonClick(view);
  }
}
