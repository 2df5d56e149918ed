/*
 * Forwards every focus change of a widget to showInputPanel on the bound ScreenBottomView, passing
 * the widget and the new focus state unchanged.
 */
package cn.cyrivo.ancientart_android.ui.auction.widge;

import android.view.View;

/**
 * {@link ScreenBottomView}的实现细节
 */
final class BottomFocusChangeListener implements View.OnFocusChangeListener {
  private final ScreenBottomView bottomView;

  private BottomFocusChangeListener(ScreenBottomView bottomView) {
    this.bottomView = bottomView;
  }

  public static View.OnFocusChangeListener create(ScreenBottomView bottomView) {
    return new BottomFocusChangeListener(bottomView);
  }

  private static View.OnFocusChangeListener createCopy(ScreenBottomView bottomView) {
    return new BottomFocusChangeListener(bottomView);
  }

  @java.lang.Override
  public void onFocusChange(android.view.View view, boolean hasFocus) {
    // Both gaining (true) and losing (false) focus reach showInputPanel, so it has to handle the
    // hide case as well as the show case.
    bottomView.showInputPanel(view, hasFocus);
  }
}
