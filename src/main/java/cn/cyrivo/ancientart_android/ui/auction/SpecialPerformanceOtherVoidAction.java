package cn.cyrivo.ancientart_android.ui.auction;

import rx.functions.Action1;

/**
 * Forwards each emission to the activity's other-click handler. The cast to Void means only null
 * passes, and other values throw.
 */
final class SpecialPerformanceOtherVoidAction implements Action1 {
    private final SpecialPerformanceActivity activity;

    private SpecialPerformanceOtherVoidAction(SpecialPerformanceActivity specialPerformanceActivity) {
        this.activity = specialPerformanceActivity;
    }

    public static Action1 create(SpecialPerformanceActivity specialPerformanceActivity) {
        return new SpecialPerformanceOtherVoidAction(specialPerformanceActivity);
    }

    @Override
    public void call(Object obj) {
        SpecialPerformanceActivity.onOtherClickEvent(this.activity, (Void) obj);
    }
}
