package cn.cyrivo.ancientart_android.ui.auction;

import rx.functions.Action1;

/**
 * RxJava action forwarding each emitted value, uncast, to reportPointMsg. It keeps the activity
 * referenced while subscribed.
 */
final class SpecialPerformanceReportPointMsgAction implements Action1 {
    private final SpecialPerformanceActivity activity;

    private SpecialPerformanceReportPointMsgAction(SpecialPerformanceActivity specialPerformanceActivity) {
        this.activity = specialPerformanceActivity;
    }

    public static Action1 create(SpecialPerformanceActivity specialPerformanceActivity) {
        return new SpecialPerformanceReportPointMsgAction(specialPerformanceActivity);
    }

    @Override
    public void call(Object obj) {
        this.activity.reportPointMsg(obj);
    }
}
