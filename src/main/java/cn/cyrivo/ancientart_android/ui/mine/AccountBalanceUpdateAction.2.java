package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

/**
 * Action1 over AccountBalanceActivity; any exception from the static entry point propagates back
 * into the stream that called this action.
 */
final class AccountBalanceUpdateAction implements Action1 {
    private final AccountBalanceActivity activity;

    private AccountBalanceUpdateAction(AccountBalanceActivity accountBalanceActivity) {
        this.activity = accountBalanceActivity;
    }

    public static Action1 of(AccountBalanceActivity target) {
        return new AccountBalanceUpdateAction(target);
    }

    private static Action1 newInstance(AccountBalanceActivity target) {
        return new AccountBalanceUpdateAction(target);
    }

    @Override
    public void call(Object obj) {
        AccountBalanceActivity.access$6800(this.activity, obj);
    }
}
