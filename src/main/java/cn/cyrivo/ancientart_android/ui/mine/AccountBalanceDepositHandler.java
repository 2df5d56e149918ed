/*
 * Adapts the deposit dialog's type-one callback to the balance activity, passing each amount the
 * dialog reports to depositAmount without checking or converting it.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import cn.cyrivo.ancientart_android.dialog.DepositDialog;

final class AccountBalanceDepositHandler implements DepositDialog.DepositTypeOneCallback {
  private final AccountBalanceActivity activity;

  private AccountBalanceDepositHandler(AccountBalanceActivity activity) {
    this.activity = activity;
  }

  public static DepositDialog.DepositTypeOneCallback create(AccountBalanceActivity activity) {
    return new AccountBalanceDepositHandler(activity);
  }

  @Override
  public void onDeposit(String amount) {
    activity.depositAmount(amount);
  }
}
