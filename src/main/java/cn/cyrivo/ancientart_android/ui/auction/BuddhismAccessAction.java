package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

/**
 * Rx action that sends the captured BuddhismActivity and each emitted value to reloadData. The
 * value reaches it unchanged and unchecked.
 */
final class BuddhismAccessAction implements Action1 {
    private final BuddhismActivity activity;

    public static Action1 create(BuddhismActivity buddhismActivity) {
        return new BuddhismAccessAction(buddhismActivity);
    }

    private static Action1 newInstance(BuddhismActivity buddhismActivity) {
        return new BuddhismAccessAction(buddhismActivity);
    }

    private BuddhismAccessAction(BuddhismActivity buddhismActivity) {
        this.activity = buddhismActivity;
    }

    @Override
    public void call(Object obj) {
        this.activity.reloadData(obj);
    }
}
