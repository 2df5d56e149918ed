package cn.cyrivo.ancientart_android.ui.auction;

import rx.functions.Action1;

/**
 * RxJava action forwarding each emitted value, uncast, to the random-price analytics event. It keeps the activity
 * referenced while subscribed.
 */
final class SpecialPerformanceReportRandomPriceAction implements Action1 {
    private final SpecialPerformanceActivity activity;

    private SpecialPerformanceReportRandomPriceAction(SpecialPerformanceActivity specialPerformanceActivity) {
        this.activity = specialPerformanceActivity;
    }

    public static Action1 create(SpecialPerformanceActivity specialPerformanceActivity) {
        return new SpecialPerformanceReportRandomPriceAction(specialPerformanceActivity);
    }

    @Override
    public void call(Object obj) {
        com.umeng.analytics.MobclickAgent.onEvent(this.activity, "SP_GIVEPRICE_RANDOM");
    }
}
