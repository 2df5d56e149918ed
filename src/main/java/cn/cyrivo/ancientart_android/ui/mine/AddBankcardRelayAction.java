/*
 * On each emission, asks the add-bankcard activity's presenter to reload the bank list. The
 * emitted value is ignored, and the private constructor leaves create as the only way to build
 * one.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class AddBankcardRelayAction implements Action1 {
  private final AddBankcardActivity activity;

  private AddBankcardRelayAction(AddBankcardActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object o) {
    activity.presenter.loadBankList();
  }

  public static Action1 create(AddBankcardActivity activity) {
    return new AddBankcardRelayAction(activity);
  }
}
