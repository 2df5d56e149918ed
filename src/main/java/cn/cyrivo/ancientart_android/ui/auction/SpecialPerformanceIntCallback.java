/*
 * Pairs a fixed position with each emitted value and passes both to setMicLevel, so one instance
 * per position routes its stream's levels to that slot.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import rx.functions.Action1;

final class SpecialPerformanceIntCallback implements Action1 {
    private final SpecialPerformanceActivity activity;
    private final int position;

    private SpecialPerformanceIntCallback(SpecialPerformanceActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    public static Action1 of(SpecialPerformanceActivity activity, int position) {
        return new SpecialPerformanceIntCallback(activity, position);
    }

    @Override
    public void call(Object o) {
        // The value goes in untouched; setMicLevel decides how it is read.
        activity.setMicLevel(position, o);
    }
}
