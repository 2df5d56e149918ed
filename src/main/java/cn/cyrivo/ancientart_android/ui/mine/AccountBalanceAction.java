/*
 * Forwards each emitted value unchanged to the Action1 that onRechargeRecordClick returns, asking
 * the account balance activity for that action anew on every call.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class AccountBalanceAction implements Action1 {
  private final AccountBalanceActivity activity;

  private AccountBalanceAction(AccountBalanceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object o) {
    activity.onRechargeRecordClick().call(o);
  }

  public static Action1 create(AccountBalanceActivity activity) {
    return new AccountBalanceAction(activity);
  }
}
