package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class AccountBalanceAction2 implements Action1 {
  private final AccountBalanceActivity activity;

  private AccountBalanceAction2(AccountBalanceActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(AccountBalanceActivity activity) {
    return new AccountBalanceAction2(activity);
  }

  private static Action1 newInstance(AccountBalanceActivity activity) {
    return new AccountBalanceAction2(activity);
  }

  @Override
  public void call(Object value) {
    // Each emission reaches onDepositClick with its value unchanged; this action holds the
    // activity while subscribed.
    activity.onDepositClick().call(value);
  }
}
