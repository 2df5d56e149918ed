/*
 * RxJava Action1 bound to a PayDialogActivity whose call forwards every received item to
 * onOtherMethodClicked, so subscribers need only this object.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class PayDialogShowAction implements Action1 {
  private final PayDialogActivity activity;

  private PayDialogShowAction(PayDialogActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(PayDialogActivity activity) {
    return new PayDialogShowAction(activity);
  }

  @Override
  public void call(Object x) {
    activity.onOtherMethodClicked(x);
  }
}
