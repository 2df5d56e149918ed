/*
 * Bridges the deposit dialog to the account balance screen, passing each entered amount string
 * unchanged to depositAmount.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import cn.cyrivo.ancientart_android.dialog.DepositDialog;

final class AccountBalanceDepositCallback implements DepositDialog.DepositTypeOneCallback {
  private final AccountBalanceActivity activity;

  private AccountBalanceDepositCallback(AccountBalanceActivity activity) {
    this.activity = activity;
  }

  /**
   * Returns the interface type, so callers never depend on this class directly.
   */
  public static DepositDialog.DepositTypeOneCallback create(AccountBalanceActivity activity) {
    return new AccountBalanceDepositCallback(activity);
  }

  @Override
  public void onDeposit(String amount) {
    activity.depositAmount(amount);
  }
}
