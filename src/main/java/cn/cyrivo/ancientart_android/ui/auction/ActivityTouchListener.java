package cn.cyrivo.ancientart_android.ui.auction;

import android.view.MotionEvent;
import android.view.View;

final class ActivityTouchListener implements View.OnTouchListener {
  private final SpecialPerformanceActivity activity;

  private ActivityTouchListener(SpecialPerformanceActivity activity) {
    this.activity = activity;
  }

  public static View.OnTouchListener of(SpecialPerformanceActivity activity) {
    return new ActivityTouchListener(activity);
  }

  private static View.OnTouchListener create(SpecialPerformanceActivity activity) {
    return new ActivityTouchListener(activity);
  }

  /**
   * Closes the more window and hides the keyboard. Returning false leaves the touch unconsumed, so
   * the list still scrolls.
   */
  @Override
  public boolean onTouch(android.view.View p0, MotionEvent p1) {
    if (activity.moreWindow.getVisibility() == View.VISIBLE) {
      activity.moreWindow.setVisibility(View.GONE);
    }
    com.evlador.library.util.KeyboardUtil.hideSoftInput(activity);
    return false;
  }
}
