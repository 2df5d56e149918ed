/*
 * Adapts AccountBalanceActivity to an RxJava Action1, so each emitted value goes to whatever
 * action the activity's openSolidList() returns.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class AccountBalanceLoadAction implements Action1 {
    private final AccountBalanceActivity activity;

    private AccountBalanceLoadAction(AccountBalanceActivity accountBalanceActivity) {
        this.activity = accountBalanceActivity;
    }

    public static Action1 of(AccountBalanceActivity target) {
        return new AccountBalanceLoadAction(target);
    }

    private static Action1 newInstance(AccountBalanceActivity target) {
        return new AccountBalanceLoadAction(target);
    }

    @Override
    public void call(Object obj) {
        // openSolidList() is called again for every emission, so the activity can supply a
        // different action each time.
        this.activity.openSolidList().call(obj);
    }
}
