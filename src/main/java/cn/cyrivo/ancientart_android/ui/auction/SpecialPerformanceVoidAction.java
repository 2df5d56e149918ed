/*
 * The emitted value is ignored, and each emission triggers a full reloadAuction on the wrapped
 * activity. Instances come only from create, and each holds its activity for as long as it is
 * subscribed.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import rx.functions.Action1;

/**
 * Runs the refresh click's handler (reloadAuction) for each emission.
 */
final class SpecialPerformanceVoidAction implements Action1 {
    private final SpecialPerformanceActivity activity;

    private SpecialPerformanceVoidAction(SpecialPerformanceActivity specialPerformanceActivity) {
        this.activity = specialPerformanceActivity;
    }

    public static Action1 create(SpecialPerformanceActivity specialPerformanceActivity) {
        return new SpecialPerformanceVoidAction(specialPerformanceActivity);
    }

    @Override
    public void call(Object obj) {
        this.activity.reloadAuction();
    }
}
