package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

/**
 * Forwards each emitted value unchanged to onRechargeClick. Nothing debounces here, so every
 * emission reaches the handler once.
 */
final class AccountBalanceActivityCallback1 implements Action1 {
  private final AccountBalanceActivity activity;

  private AccountBalanceActivityCallback1(AccountBalanceActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(AccountBalanceActivity activity) {
    return new AccountBalanceActivityCallback1(activity);
  }

  private static Action1 get(AccountBalanceActivity activity) {
    return new AccountBalanceActivityCallback1(activity);
  }

  @Override
  public void call(Object value) {
    activity.onRechargeClick().call(value);
  }
}
