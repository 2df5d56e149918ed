/*
 * Adapts LeadingDialogActivity.trackAllPage to RxJava's Action1: create captures the activity, and
 * each emitted value is passed to trackAllPage unchanged, with no type or null check.
 */
package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

final class LeadingDialogBindAction implements Action1 {
    private final LeadingDialogActivity activity;

    public static Action1 create(LeadingDialogActivity leadingDialogActivity) {
        return new LeadingDialogBindAction(leadingDialogActivity);
    }

    private static Action1 newInstance(LeadingDialogActivity leadingDialogActivity) {
        return new LeadingDialogBindAction(leadingDialogActivity);
    }

    private LeadingDialogBindAction(LeadingDialogActivity leadingDialogActivity) {
        this.activity = leadingDialogActivity;
    }

    @Override
    public void call(Object obj) {
        // Runs once for every value emitted to this action.
        this.activity.trackAllPage(obj);
    }
}
