package cn.cyrivo.ancientart_android.ui.auction;

import rx.functions.Func1;

/**
 * Returns whether the auction detail is loaded, as Object; used as an Rx filter predicate it must be a
 * Boolean.
 */
final class SpecialPerformanceDetailFilter implements Func1 {
    private final SpecialPerformanceActivity activity;

    private SpecialPerformanceDetailFilter(SpecialPerformanceActivity activity) {
        this.activity = activity;
    }

    public static Func1 of(SpecialPerformanceActivity activity) {
        return new SpecialPerformanceDetailFilter(activity);
    }

    @Override
    public Object call(Object o) {
        return activity.auctionDetail != null;
    }
}
