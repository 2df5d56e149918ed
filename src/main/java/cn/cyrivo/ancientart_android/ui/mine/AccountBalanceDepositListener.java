/*
 * Hands the amount typed into a DepositDialog straight to AccountBalanceActivity.depositAmount as
 * the raw string, with no parsing or checks. The constructor is private, so create is the only way
 * to obtain one.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import cn.cyrivo.ancientart_android.dialog.DepositDialog;

final class AccountBalanceDepositListener
        implements DepositDialog.DepositTypeTwoCallback {
    private final AccountBalanceActivity activity;

    private AccountBalanceDepositListener(AccountBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeposit(String amount) {
        activity.depositAmount(amount);
    }

    public static DepositDialog.DepositTypeTwoCallback create(AccountBalanceActivity activity) {
        return new AccountBalanceDepositListener(activity);
    }
}
