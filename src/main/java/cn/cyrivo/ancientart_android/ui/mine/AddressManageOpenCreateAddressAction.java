/*
 * Action1 adapter that forwards each emitted value unchanged to
 * AddressManageActivity.openCreateAddress.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class AddressManageOpenCreateAddressAction implements Action1 {
  private final AddressManageActivity activity;

  /**
   * The constructor is private, so instances come from the static factory, which captures the
   * activity to call later.
   */
  private AddressManageOpenCreateAddressAction(AddressManageActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(AddressManageActivity activity) {
    return new AddressManageOpenCreateAddressAction(activity);
  }

  private static Action1 newInstance(AddressManageActivity activity) {
    return new AddressManageOpenCreateAddressAction(activity);
  }

  @Override
  public void call(Object value) {
    activity.openCreateAddress(value);
  }
}
