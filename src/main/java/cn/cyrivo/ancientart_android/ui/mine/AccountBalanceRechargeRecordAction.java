/*
 * On each emitted value, fetches the activity's openRechargeRecord action and invokes it with that
 * value.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class AccountBalanceRechargeRecordAction implements Action1 {
  private final AccountBalanceActivity activity;

  private AccountBalanceRechargeRecordAction(AccountBalanceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object value) {
    // The inner action is fetched on every event, not cached at construction.
    activity.openRechargeRecord().call(value);
  }

  public static Action1 create(AccountBalanceActivity activity) {
    return new AccountBalanceRechargeRecordAction(activity);
  }
}
