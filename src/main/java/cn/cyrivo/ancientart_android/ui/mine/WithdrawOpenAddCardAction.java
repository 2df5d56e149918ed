/*
 * Lets WithdrawActivity act as an RxJava Action1 that hands every emitted value to the activity's
 * openAddCard method.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class WithdrawOpenAddCardAction implements Action1 {
    private final WithdrawActivity activity;

    private WithdrawOpenAddCardAction(WithdrawActivity withdrawActivity) {
        this.activity = withdrawActivity;
    }

    /**
     * Each call returns a fresh wrapper, which keeps the activity strongly reachable for as long
     * as the wrapper is held.
     */
    public static Action1 of(WithdrawActivity target) {
        return new WithdrawOpenAddCardAction(target);
    }

    private static Action1 newInstance(WithdrawActivity target) {
        return new WithdrawOpenAddCardAction(target);
    }

    @Override
    public void call(Object obj) {
        this.activity.openAddCard(obj);
    }
}
