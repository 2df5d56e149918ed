/*
 * Forwards each value emitted by an Rx stream to the handler that
 * AccountBalanceActivity.onRechargeClick returns.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class AccountBalanceActivityRechargeClickCallback implements Action1 {
  private final AccountBalanceActivity activity;

  private AccountBalanceActivityRechargeClickCallback(AccountBalanceActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(AccountBalanceActivity activity) {
    return new AccountBalanceActivityRechargeClickCallback(activity);
  }

  private static Action1 get(AccountBalanceActivity activity) {
    return new AccountBalanceActivityRechargeClickCallback(activity);
  }

  @Override
  public void call(Object value) {
    // onRechargeClick is called again for every value rather than once at creation, so each value
    // reaches whatever handler it returns at that moment.
    activity.onRechargeClick().call(value);
  }
}
