package cn.cyrivo.ancientart_android.ui.auction;

import rx.functions.Action1;

/**
 * RxJava action forwarding each emitted value, uncast, to scrollToWarnMessage. It keeps the
 * activity referenced while subscribed.
 */
final class SpecialPerformanceScrollToWarnMessageAction implements Action1 {
    private final SpecialPerformanceActivity activity;

    private SpecialPerformanceScrollToWarnMessageAction(SpecialPerformanceActivity specialPerformanceActivity) {
        this.activity = specialPerformanceActivity;
    }

    public static Action1 create(SpecialPerformanceActivity specialPerformanceActivity) {
        return new SpecialPerformanceScrollToWarnMessageAction(specialPerformanceActivity);
    }

    @Override
    public void call(Object obj) {
        this.activity.scrollToWarnMessage(obj);
    }
}
