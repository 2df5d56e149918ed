package cn.cyrivo.ancientart_android.ui.auction;

import rx.functions.Action1;

/**
 * RxJava action forwarding each emitted value, uncast, to hideKeyboardAndReset. It keeps the
 * activity referenced while subscribed.
 */
final class SpecialPerformanceHideKeyboardAndResetAction implements Action1 {
    private final SpecialPerformanceActivity activity;

    private SpecialPerformanceHideKeyboardAndResetAction(SpecialPerformanceActivity specialPerformanceActivity) {
        this.activity = specialPerformanceActivity;
    }

    public static Action1 create(SpecialPerformanceActivity specialPerformanceActivity) {
        return new SpecialPerformanceHideKeyboardAndResetAction(specialPerformanceActivity);
    }

    @Override
    public void call(Object obj) {
        this.activity.hideKeyboardAndReset(obj);
    }
}
