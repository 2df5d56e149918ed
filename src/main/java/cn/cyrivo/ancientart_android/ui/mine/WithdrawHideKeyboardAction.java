/*
 * Wraps WithdrawActivity as an RxJava Action1 that gives each emitted value to the activity's
 * hideKeyboard method.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class WithdrawHideKeyboardAction implements Action1 {
    private final WithdrawActivity activity;

    private WithdrawHideKeyboardAction(WithdrawActivity withdrawActivity) {
        this.activity = withdrawActivity;
    }

    public static Action1 of(WithdrawActivity target) {
        return new WithdrawHideKeyboardAction(target);
    }

    private static Action1 newInstance(WithdrawActivity target) {
        return new WithdrawHideKeyboardAction(target);
    }

    @Override
    public void call(Object obj) {
        // Each emission causes exactly one hideKeyboard call, with the value passed along as is.
        this.activity.hideKeyboard(obj);
    }
}
