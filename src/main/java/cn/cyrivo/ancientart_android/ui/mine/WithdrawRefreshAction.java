/*
 * Turns WithdrawActivity into an RxJava Action1 that gives each emitted value to the activity's
 * fillAllBalance method.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class WithdrawRefreshAction implements Action1 {
    private final WithdrawActivity activity;

    private WithdrawRefreshAction(WithdrawActivity withdrawActivity) {
        this.activity = withdrawActivity;
    }

    public static Action1 of(WithdrawActivity target) {
        return new WithdrawRefreshAction(target);
    }

    private static Action1 newInstance(WithdrawActivity target) {
        return new WithdrawRefreshAction(target);
    }

    @Override
    public void call(Object obj) {
        // The value passes through unchanged. Each emission results in one fillAllBalance call.
        this.activity.fillAllBalance(obj);
    }
}
