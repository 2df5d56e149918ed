package cn.cyrivo.ancientart_android.ui.auction;

import android.view.View;

/**
 * Click listener that sends every click, with the clicked view, to onSetListenerClick on the held
 * activity.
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
    activity.onSetListenerClick(p0);
  }
}
