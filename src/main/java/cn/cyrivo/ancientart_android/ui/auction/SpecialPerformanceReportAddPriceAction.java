package cn.cyrivo.ancientart_android.ui.auction;

import rx.functions.Action1;

/**
 * RxJava action forwarding each emitted value, uncast, to the add-price analytics event. It keeps the activity
 * referenced while subscribed.
 */
final class SpecialPerformanceReportAddPriceAction implements Action1 {
    private final SpecialPerformanceActivity activity;

    private SpecialPerformanceReportAddPriceAction(SpecialPerformanceActivity specialPerformanceActivity) {
        this.activity = specialPerformanceActivity;
    }

    public static Action1 create(SpecialPerformanceActivity specialPerformanceActivity) {
        return new SpecialPerformanceReportAddPriceAction(specialPerformanceActivity);
    }

    @Override
    public void call(Object obj) {
        com.umeng.analytics.MobclickAgent.onEvent(this.activity, "SP_GIVEPRICE_ADD");
    }
}
