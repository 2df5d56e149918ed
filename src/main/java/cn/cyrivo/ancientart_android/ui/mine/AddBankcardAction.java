/*
 * Opens the address picker dialog on each emission and wires the dialog's selection back to the
 * same add-bankcard activity through AddressSelectListener.create. The emitted value is ignored.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class AddBankcardAction implements Action1 {
  private final AddBankcardActivity activity;

  private AddBankcardAction(AddBankcardActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object o) {
    cn.cyrivo.ancientart_android.dialog.AddressDialog.createAndShow(activity, AddressSelectListener.create(activity));
  }

  public static Action1 create(AddBankcardActivity activity) {
    return new AddBankcardAction(activity);
  }
}
