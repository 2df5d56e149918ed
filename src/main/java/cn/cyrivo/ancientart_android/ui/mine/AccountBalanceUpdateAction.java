/*
 * Adapts an RxJava Action1 callback for AccountBalanceActivity: on every call it asks the
 * activity's openRecharge() for an action and passes the emitted item to it.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class AccountBalanceUpdateAction implements Action1 {
  private final AccountBalanceActivity activity;

  private AccountBalanceUpdateAction(AccountBalanceActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(AccountBalanceActivity activity) {
    return new AccountBalanceUpdateAction(activity);
  }

  @Override
  public void call(Object x) {
    activity.openRecharge().call(x);
  }
}
