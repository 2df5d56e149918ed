/*
 * Bridges an RxJava Action1 to AccountBalanceActivity: each emitted value goes to the action that
 * the activity's onDepositClick returns.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class AccountBalanceDepositClickAction implements Action1 {
  private final AccountBalanceActivity activity;

  private AccountBalanceDepositClickAction(AccountBalanceActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(AccountBalanceActivity activity) {
    return new AccountBalanceDepositClickAction(activity);
  }

  private static Action1 newInstance(AccountBalanceActivity activity) {
    return new AccountBalanceDepositClickAction(activity);
  }

  @Override
  public void call(Object value) {
    // onDepositClick() runs again on every event, so each value reaches whichever action it
    // returns at that moment.
    activity.onDepositClick().call(value);
  }
}
