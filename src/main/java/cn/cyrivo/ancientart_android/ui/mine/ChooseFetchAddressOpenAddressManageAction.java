/*
 * Action1 that forwards each emitted value to ChooseFetchAddressActivity.openAddressManage.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class ChooseFetchAddressOpenAddressManageAction implements Action1 {
  private final ChooseFetchAddressActivity activity;

  private ChooseFetchAddressOpenAddressManageAction(ChooseFetchAddressActivity activity) {
    this.activity = activity;
  }

  /**
   * Static factory that builds an action tied to the given activity; the constructor itself is
   * private.
   */
  public static Action1 create(ChooseFetchAddressActivity activity) {
    return new ChooseFetchAddressOpenAddressManageAction(activity);
  }

  private static Action1 newInstance(ChooseFetchAddressActivity activity) {
    return new ChooseFetchAddressOpenAddressManageAction(activity);
  }

  @Override
  public void call(Object value) {
    // Called once per emission with the value passed as is.
    activity.openAddressManage(value);
  }
}
