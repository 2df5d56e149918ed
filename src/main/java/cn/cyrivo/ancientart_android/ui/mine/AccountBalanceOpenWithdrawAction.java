/*
 * Wraps AccountBalanceActivity as an RxJava Action1 that passes each emitted value to the action
 * returned by the activity's openWithdraw_().
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class AccountBalanceOpenWithdrawAction implements Action1 {
    private final AccountBalanceActivity activity;

    private AccountBalanceOpenWithdrawAction(AccountBalanceActivity accountBalanceActivity) {
        this.activity = accountBalanceActivity;
    }

    public static Action1 of(AccountBalanceActivity target) {
        return new AccountBalanceOpenWithdrawAction(target);
    }

    private static Action1 newInstance(AccountBalanceActivity target) {
        return new AccountBalanceOpenWithdrawAction(target);
    }

    @Override
    public void call(Object obj) {
        // If openWithdraw_() returns null, this line throws NullPointerException inside the
        // subscriber that runs it.
        this.activity.openWithdraw_().call(obj);
    }
}
