package cn.cyrivo.ancientart_android.ui.auction;

/**
 * Runs waitForCountdown on the held activity. The activity stays reachable while this runnable is
 * queued.
 */
final class ActivityGRunnable implements Runnable {
  private final SpecialPerformanceActivity activity;

  private ActivityGRunnable(SpecialPerformanceActivity activity) {
    this.activity = activity;
  }

  public static Runnable of(SpecialPerformanceActivity activity) {
    return new ActivityGRunnable(activity);
  }

  private static Runnable create(SpecialPerformanceActivity activity) {
    return new ActivityGRunnable(activity);
  }

  @Override
  public void run() {
    activity.waitForCountdown();
  }
}
