/*
 * Wraps the activity's startFlyAnimation in a Runnable so it can be posted or scheduled; each run
 * calls it once.
 */
package cn.cyrivo.ancientart_android.ui.auction;

final class StartFlyAnimationRunnable implements Runnable {
    private final SpecialPerformanceActivity activity;

    private StartFlyAnimationRunnable(SpecialPerformanceActivity activity) {
        this.activity = activity;
    }

    public static Runnable of(SpecialPerformanceActivity activity) {
        return new StartFlyAnimationRunnable(activity);
    }

    @Override
    public void run() {
        activity.startFlyAnimation();
    }
}
