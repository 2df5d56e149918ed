/*
 * Turns WithdrawActivity into an RxJava Action1 that passes each emitted value, as a CharSequence,
 * to onAmountChanged.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class WithdrawMessageAction implements Action1 {
    private final WithdrawActivity activity;

    private WithdrawMessageAction(WithdrawActivity withdrawActivity) {
        this.activity = withdrawActivity;
    }

    public static Action1 of(WithdrawActivity target) {
        return new WithdrawMessageAction(target);
    }

    private static Action1 newInstance(WithdrawActivity target) {
        return new WithdrawMessageAction(target);
    }

    @Override
    public void call(Object obj) {
        // The cast requires each emission to be a CharSequence or null. Any other type throws
        // ClassCastException inside the subscriber.
        this.activity.onAmountChanged((CharSequence) obj);
    }
}
