/*
 * Stateless touch listener that lets ScreenBottomView.isMoveEvent decide each touch event.
 */
package cn.cyrivo.ancientart_android.ui.auction.widge;

import android.view.View;

/**
 * {@link ScreenBottomView}的实现细节
 */
final class BottomTouchListener implements View.OnTouchListener {
  /**
   * Holds no state, so one instance is built when the class loads and shared by every caller of
   * getInstance.
   */
  private static final BottomTouchListener instance = new BottomTouchListener();

  private BottomTouchListener() {
  }

  public static View.OnTouchListener getInstance() {
    return instance;
  }

  @java.lang.Override
  public boolean onTouch(android.view.View view, android.view.MotionEvent event) {
    // Under the OnTouchListener contract, returning true consumes the event and the view's own
    // touch handling does not run.
    return ScreenBottomView.isMoveEvent(view, event);
  }
}
