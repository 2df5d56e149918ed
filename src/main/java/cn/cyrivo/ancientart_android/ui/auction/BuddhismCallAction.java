/*
 * Rx callback that hands each emitted value, unchanged, to the activity's trackHomeClick. The
 * wrapper keeps a strong reference to the activity for as long as the subscriber holds it.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import rx.functions.Action1;

final class BuddhismCallAction implements Action1 {
    private final BuddhismActivity activity;

    private BuddhismCallAction(BuddhismActivity buddhismActivity) {
        this.activity = buddhismActivity;
    }

    public static Action1 create(BuddhismActivity activity) {
        return new BuddhismCallAction(activity);
    }

    private static Action1 newInstance(BuddhismActivity activity) {
        return new BuddhismCallAction(activity);
    }

    @Override
    public void call(Object obj) {
        this.activity.trackHomeClick(obj);
    }
}
