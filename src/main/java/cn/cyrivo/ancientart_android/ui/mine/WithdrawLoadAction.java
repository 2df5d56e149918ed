/*
 * Exposes WithdrawActivity as an RxJava Action1 that forwards each emitted value to the activity's
 * trackWithdrawAll method.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class WithdrawLoadAction implements Action1 {
    private final WithdrawActivity activity;

    private WithdrawLoadAction(WithdrawActivity withdrawActivity) {
        this.activity = withdrawActivity;
    }

    public static Action1 of(WithdrawActivity target) {
        return new WithdrawLoadAction(target);
    }

    private static Action1 newInstance(WithdrawActivity target) {
        return new WithdrawLoadAction(target);
    }

    @Override
    public void call(Object obj) {
        // The value is not converted here. trackWithdrawAll receives exactly what the observable
        // emitted.
        this.activity.trackWithdrawAll(obj);
    }
}
