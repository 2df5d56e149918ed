/*
 * Lets WithdrawActivity serve as an RxJava Action1 that hands each emitted value to the activity's
 * trackForgetPwd method.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class WithdrawTrackForgetPwdAction implements Action1 {
    private final WithdrawActivity activity;

    private WithdrawTrackForgetPwdAction(WithdrawActivity withdrawActivity) {
        this.activity = withdrawActivity;
    }

    public static Action1 of(WithdrawActivity target) {
        return new WithdrawTrackForgetPwdAction(target);
    }

    private static Action1 newInstance(WithdrawActivity target) {
        return new WithdrawTrackForgetPwdAction(target);
    }

    @Override
    public void call(Object obj) {
        // The value goes through untouched, with one trackForgetPwd call for each emission.
        this.activity.trackForgetPwd(obj);
    }
}
