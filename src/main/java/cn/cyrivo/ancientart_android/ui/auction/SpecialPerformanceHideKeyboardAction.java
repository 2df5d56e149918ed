package cn.cyrivo.ancientart_android.ui.auction;

import rx.functions.Action1;

/**
 * RxJava action forwarding each emitted value, uncast, to hiding the soft keyboard. It keeps the activity
 * referenced while subscribed.
 */
final class SpecialPerformanceHideKeyboardAction implements Action1 {
    private final SpecialPerformanceActivity activity;

    private SpecialPerformanceHideKeyboardAction(SpecialPerformanceActivity specialPerformanceActivity) {
        this.activity = specialPerformanceActivity;
    }

    public static Action1 create(SpecialPerformanceActivity specialPerformanceActivity) {
        return new SpecialPerformanceHideKeyboardAction(specialPerformanceActivity);
    }

    @Override
    public void call(Object obj) {
        com.evlador.library.util.KeyboardUtil.hideSoftInput(this.activity);
    }
}
