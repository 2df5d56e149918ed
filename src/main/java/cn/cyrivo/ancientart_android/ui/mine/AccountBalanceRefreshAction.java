/*
 * Turns AccountBalanceActivity into an RxJava Action1 that hands each emitted value, unchanged, to
 * the action from the activity's trackWithdraw().
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class AccountBalanceRefreshAction implements Action1 {
    private final AccountBalanceActivity activity;

    private AccountBalanceRefreshAction(AccountBalanceActivity accountBalanceActivity) {
        this.activity = accountBalanceActivity;
    }

    public static Action1 of(AccountBalanceActivity target) {
        return new AccountBalanceRefreshAction(target);
    }

    private static Action1 newInstance(AccountBalanceActivity target) {
        return new AccountBalanceRefreshAction(target);
    }

    @Override
    public void call(Object obj) {
        // The value is not checked or converted here, so its type must suit the action
        // trackWithdraw() returns.
        this.activity.trackWithdraw().call(obj);
    }
}
