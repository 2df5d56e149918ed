/*
 * The emitted value is ignored. The hasNewPrice flag is set on every emission, even when no
 * spinner can be started.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import rx.functions.Action1;

/**
 * Marks a refresh tap (hasNewPrice) and starts the refresh spinner for each emission.
 */
final class SpecialPerformanceOtherVoidAction implements Action1 {
    private final SpecialPerformanceActivity activity;

    private SpecialPerformanceOtherVoidAction(SpecialPerformanceActivity specialPerformanceActivity) {
        this.activity = specialPerformanceActivity;
    }

    public static Action1 create(SpecialPerformanceActivity specialPerformanceActivity) {
        return new SpecialPerformanceOtherVoidAction(specialPerformanceActivity);
    }

    @Override
    public void call(Object obj) {
        this.activity.hasNewPrice = true;
        // When rotateAnimation is null, refreshImage is left untouched and only the flag changes.
        if (this.activity.rotateAnimation != null) {
            this.activity.refreshImage.setAnimation(this.activity.rotateAnimation);
            this.activity.refreshImage.startAnimation(this.activity.rotateAnimation);
        }
    }
}
