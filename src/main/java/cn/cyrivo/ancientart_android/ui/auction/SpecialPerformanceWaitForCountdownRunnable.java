package cn.cyrivo.ancientart_android.ui.auction;

/**
 * Runs waitForCountdown on the held activity. The activity stays reachable while this runnable is
 * queued.
 */
final class SpecialPerformanceWaitForCountdownRunnable implements Runnable {
  private final SpecialPerformanceActivity activity;

  private SpecialPerformanceWaitForCountdownRunnable(SpecialPerformanceActivity activity) {
    this.activity = activity;
  }

  public static Runnable of(SpecialPerformanceActivity activity) {
    return new SpecialPerformanceWaitForCountdownRunnable(activity);
  }

  private static Runnable create(SpecialPerformanceActivity activity) {
    return new SpecialPerformanceWaitForCountdownRunnable(activity);
  }

  @Override
  public void run() {
    activity.waitForCountdown();
  }
}
