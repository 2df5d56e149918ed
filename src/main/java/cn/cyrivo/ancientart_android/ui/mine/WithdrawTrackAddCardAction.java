/*
 * Exposes WithdrawActivity as an RxJava Action1 that forwards each emitted value to the activity's
 * trackAddCard method.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class WithdrawTrackAddCardAction implements Action1 {
    private final WithdrawActivity activity;

    private WithdrawTrackAddCardAction(WithdrawActivity withdrawActivity) {
        this.activity = withdrawActivity;
    }

    /**
     * Each call builds a new wrapper, which holds a strong reference to the given activity.
     */
    public static Action1 of(WithdrawActivity target) {
        return new WithdrawTrackAddCardAction(target);
    }

    private static Action1 newInstance(WithdrawActivity target) {
        return new WithdrawTrackAddCardAction(target);
    }

    @Override
    public void call(Object obj) {
        this.activity.trackAddCard(obj);
    }
}
