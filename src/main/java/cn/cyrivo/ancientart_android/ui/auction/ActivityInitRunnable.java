/*
 * Stateless runnable shared as one instance from get; running it calls the static
 * showBannedSendFailure.
 */
package cn.cyrivo.ancientart_android.ui.auction;

final class ActivityInitRunnable implements Runnable {
  private static final ActivityInitRunnable INSTANCE = new ActivityInitRunnable();

  private ActivityInitRunnable() {}

  public static Runnable get() {
    return INSTANCE;
  }

  @Override
  public void run() {
    SpecialPerformanceActivity.showBannedSendFailure();
  }
}
