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
   * The activity's result is returned unchanged, so true from handleViewTouch marks the touch as
   * consumed.
   */
  @Override
  public boolean onTouch(android.view.View p0, MotionEvent p1) {
    return activity.handleViewTouch(p0, p1);
  }
}
