package cn.cyrivo.ancientart_android.ui.auction;

import rx.functions.Action1;

/**
 * RxJava action forwarding each emitted value, uncast, to the point-message analytics event. It keeps the activity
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
        com.umeng.analytics.MobclickAgent.onEvent(this.activity, "SP_CLICKTO_POINTMSG");
    }
}
