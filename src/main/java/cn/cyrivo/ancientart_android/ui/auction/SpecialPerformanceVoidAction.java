package cn.cyrivo.ancientart_android.ui.auction;

import rx.functions.Action1;

/**
 * Forwards each emission to the activity's click handler. The cast to Void means only null passes,
 * and other values throw.
 */
final class SpecialPerformanceVoidAction implements Action1 {
    private final SpecialPerformanceActivity activity;

    private SpecialPerformanceVoidAction(SpecialPerformanceActivity specialPerformanceActivity) {
        this.activity = specialPerformanceActivity;
    }

    public static Action1 create(SpecialPerformanceActivity specialPerformanceActivity) {
        return new SpecialPerformanceVoidAction(specialPerformanceActivity);
    }

    @Override
    public void call(Object obj) {
        SpecialPerformanceActivity.onClickEvent(this.activity, (Void) obj);
    }
}
