/*
 * Makes WithdrawActivity an RxJava Action1 that forwards every emitted value to the activity's
 * moveCursorToEnd method.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class WithdrawErrorAction implements Action1 {
    private final WithdrawActivity activity;

    private WithdrawErrorAction(WithdrawActivity withdrawActivity) {
        this.activity = withdrawActivity;
    }

    public static Action1 of(WithdrawActivity target) {
        return new WithdrawErrorAction(target);
    }

    private static Action1 newInstance(WithdrawActivity target) {
        return new WithdrawErrorAction(target);
    }

    @Override
    public void call(Object obj) {
        // The raw value passes through unchanged. How it is used is up to moveCursorToEnd.
        this.activity.moveCursorToEnd(obj);
    }
}
