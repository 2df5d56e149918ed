package cn.cyrivo.ancientart_android.ui.auction;

import rx.functions.Action1;

/**
 * RxJava action hiding the soft keyboard and toggling the face panel on each emitted value. It
 * keeps the activity referenced while subscribed.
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
        com.evlador.library.util.KeyboardUtil.hideSoftInput(this.activity);
        this.activity.bottomView.toggleFacePanel();
    }
}
