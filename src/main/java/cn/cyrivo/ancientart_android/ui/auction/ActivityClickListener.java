/*
 * Adapts a view click to the activity's more window. Callers build it through of, since the
 * constructor is private, and it keeps the activity reachable while set on a view.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import android.view.View;

/**
 * Click listener that toggles the held activity's more window on every click.
 */
final class ActivityClickListener implements View.OnClickListener {
  private final SpecialPerformanceActivity activity;

  private ActivityClickListener(SpecialPerformanceActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener of(SpecialPerformanceActivity activity) {
    return new ActivityClickListener(activity);
  }

  private static View.OnClickListener create(SpecialPerformanceActivity activity) {
    return new ActivityClickListener(activity);
  }

  @Override
  public void onClick(android.view.View p0) {
    // moreWindow must already be set on the activity when a click arrives, or this line throws
    // NullPointerException.
    activity.moreWindow.toggle();
  }
}
