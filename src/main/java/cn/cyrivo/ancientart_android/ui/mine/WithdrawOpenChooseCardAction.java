/*
 * Wraps WithdrawActivity as an RxJava Action1 that sends each emitted value unchanged to the
 * activity's openChooseCard method.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class WithdrawOpenChooseCardAction implements Action1 {
    private final WithdrawActivity activity;

    private WithdrawOpenChooseCardAction(WithdrawActivity withdrawActivity) {
        this.activity = withdrawActivity;
    }

    public static Action1 of(WithdrawActivity target) {
        return new WithdrawOpenChooseCardAction(target);
    }

    private static Action1 newInstance(WithdrawActivity target) {
        return new WithdrawOpenChooseCardAction(target);
    }

    @Override
    public void call(Object obj) {
        // The value is forwarded without a null check, so openChooseCard decides how to handle
        // null.
        this.activity.openChooseCard(obj);
    }
}
