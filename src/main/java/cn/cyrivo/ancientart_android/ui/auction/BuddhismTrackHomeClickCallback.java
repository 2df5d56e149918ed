package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

/**
 * Sends each emitted value to trackHomeClick on the captured activity. BuddhismTrackHomeTapCallback
 * goes to trackHomeTap instead, so keep the two apart.
 */
final class BuddhismTrackHomeClickCallback implements Action1 {
  private final BuddhismActivity activity;

  private BuddhismTrackHomeClickCallback(BuddhismActivity buddhismActivity) {
    this.activity = buddhismActivity;
  }

  public static Action1 create(BuddhismActivity buddhismActivity) {
    return new BuddhismTrackHomeClickCallback(buddhismActivity);
  }

  private static Action1 createInternal(BuddhismActivity activity) {
    return new BuddhismTrackHomeClickCallback(activity);
  }

  @Override
  public void call(Object obj) {
    this.activity.trackHomeClick(obj);
  }
}
