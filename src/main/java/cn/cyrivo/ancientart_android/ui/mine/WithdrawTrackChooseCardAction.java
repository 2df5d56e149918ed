/*
 * Wraps WithdrawActivity as an RxJava Action1 that passes every emitted value, unchanged, to the
 * activity's trackChooseCard method.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class WithdrawTrackChooseCardAction implements Action1 {
    private final WithdrawActivity activity;

    private WithdrawTrackChooseCardAction(WithdrawActivity withdrawActivity) {
        this.activity = withdrawActivity;
    }

    public static Action1 of(WithdrawActivity target) {
        return new WithdrawTrackChooseCardAction(target);
    }

    private static Action1 newInstance(WithdrawActivity target) {
        return new WithdrawTrackChooseCardAction(target);
    }

    @Override
    public void call(Object obj) {
        // Nothing is filtered here. Every emission reaches trackChooseCard, including any null
        // value.
        this.activity.trackChooseCard(obj);
    }
}
