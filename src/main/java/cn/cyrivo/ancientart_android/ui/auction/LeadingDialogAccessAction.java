package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

/**
 * Rx action that passes the captured activity and each emitted value to onNextClick. It does no
 * type or null check of its own.
 */
final class LeadingDialogAccessAction implements Action1 {
    private final LeadingDialogActivity activity;

    public static Action1 create(LeadingDialogActivity leadingDialogActivity) {
        return new LeadingDialogAccessAction(leadingDialogActivity);
    }

    private static Action1 newInstance(LeadingDialogActivity leadingDialogActivity) {
        return new LeadingDialogAccessAction(leadingDialogActivity);
    }

    private LeadingDialogAccessAction(LeadingDialogActivity leadingDialogActivity) {
        this.activity = leadingDialogActivity;
    }

    @Override
    public void call(Object obj) {
        this.activity.onNextClick(obj);
    }
}
