/*
 * Adapts a ScreenBottomView to View.OnClickListener, handing each click and the clicked view to
 * that view's onDiyButtonClick; the view reference is fixed when the listener is built.
 */
package cn.cyrivo.ancientart_android.ui.auction.widge;

import android.view.View;

/**
 * {@link ScreenBottomView}的实现细节
 */
final class BottomActionClickListener implements View.OnClickListener {
  private final ScreenBottomView bottomView;

  private BottomActionClickListener(ScreenBottomView bottomView) {
    this.bottomView = bottomView;
  }

  /**
   * Each call returns a new listener bound to the given view; no instance is shared or cached.
   */
  public static View.OnClickListener create(ScreenBottomView bottomView) {
    return new BottomActionClickListener(bottomView);
  }

  private static View.OnClickListener createCopy(ScreenBottomView bottomView) {
    return new BottomActionClickListener(bottomView);
  }

  @java.lang.Override
  public void onClick(android.view.View view) {
    bottomView.onDiyButtonClick(view);
  }
}
