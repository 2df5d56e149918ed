/*
 * Action1 adapter for PayDialogActivity that routes every emitted item to onCloseClicked; the item
 * is typed Object and passed along without checks.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class PayDialogHideAction implements Action1 {
  private final PayDialogActivity activity;

  private PayDialogHideAction(PayDialogActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(PayDialogActivity activity) {
    return new PayDialogHideAction(activity);
  }

  @Override
  public void call(Object x) {
    activity.onCloseClicked(x);
  }
}
