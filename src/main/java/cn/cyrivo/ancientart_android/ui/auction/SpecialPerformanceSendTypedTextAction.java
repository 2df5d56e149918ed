package cn.cyrivo.ancientart_android.ui.auction;

import rx.functions.Action1;

/**
 * RxJava action forwarding each emitted value, uncast, to sendTypedText. It keeps the activity
 * referenced while subscribed.
 */
final class SpecialPerformanceSendTypedTextAction implements Action1 {
    private final SpecialPerformanceActivity activity;

    private SpecialPerformanceSendTypedTextAction(SpecialPerformanceActivity specialPerformanceActivity) {
        this.activity = specialPerformanceActivity;
    }

    public static Action1 create(SpecialPerformanceActivity specialPerformanceActivity) {
        return new SpecialPerformanceSendTypedTextAction(specialPerformanceActivity);
    }

    @Override
    public void call(Object obj) {
        this.activity.sendTypedText(obj);
    }
}
