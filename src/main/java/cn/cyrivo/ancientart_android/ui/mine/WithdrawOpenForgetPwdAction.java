/*
 * Adapts WithdrawActivity to an RxJava Action1 that forwards every emitted value to the activity's
 * openForgetPwd method.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class WithdrawOpenForgetPwdAction implements Action1 {
    private final WithdrawActivity activity;

    private WithdrawOpenForgetPwdAction(WithdrawActivity withdrawActivity) {
        this.activity = withdrawActivity;
    }

    public static Action1 of(WithdrawActivity target) {
        return new WithdrawOpenForgetPwdAction(target);
    }

    private static Action1 newInstance(WithdrawActivity target) {
        return new WithdrawOpenForgetPwdAction(target);
    }

    @Override
    public void call(Object obj) {
        // One call is made per emission, even when the same value arrives several times in a row.
        this.activity.openForgetPwd(obj);
    }
}
