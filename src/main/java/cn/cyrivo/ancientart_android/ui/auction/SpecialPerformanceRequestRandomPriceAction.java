/*
 * Forwards each emitted value, uncast, to the wrapped activity's requestRandomPrice, so that
 * method must accept whatever the source emits. Instances come only from create.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import rx.functions.Action1;

final class SpecialPerformanceRequestRandomPriceAction implements Action1 {
    private final SpecialPerformanceActivity activity;

    private SpecialPerformanceRequestRandomPriceAction(SpecialPerformanceActivity specialPerformanceActivity) {
        this.activity = specialPerformanceActivity;
    }

    public static Action1 create(SpecialPerformanceActivity specialPerformanceActivity) {
        return new SpecialPerformanceRequestRandomPriceAction(specialPerformanceActivity);
    }

    @Override
    public void call(Object obj) {
        this.activity.requestRandomPrice(obj);
    }
}
