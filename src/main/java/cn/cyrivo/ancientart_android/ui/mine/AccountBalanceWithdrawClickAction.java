/*
 * Exposes AccountBalanceActivity as an RxJava Action1 that sends every emitted value to the action
 * the activity's onWithdrawClick() returns.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class AccountBalanceWithdrawClickAction implements Action1 {
    private final AccountBalanceActivity activity;

    private AccountBalanceWithdrawClickAction(AccountBalanceActivity accountBalanceActivity) {
        this.activity = accountBalanceActivity;
    }

    /**
     * Each call builds a new wrapper. The wrapper holds a strong reference to the activity for as
     * long as the wrapper itself is kept.
     */
    public static Action1 of(AccountBalanceActivity target) {
        return new AccountBalanceWithdrawClickAction(target);
    }

    private static Action1 newInstance(AccountBalanceActivity target) {
        return new AccountBalanceWithdrawClickAction(target);
    }

    @Override
    public void call(Object obj) {
        this.activity.onWithdrawClick().call(obj);
    }
}
