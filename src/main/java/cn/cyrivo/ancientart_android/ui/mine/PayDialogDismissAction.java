/*
 * Connects an RxJava stream to PayDialogActivity: each item received by call is forwarded as is to
 * onBalancePayClicked, with the activity captured once through create.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class PayDialogDismissAction implements Action1 {
  private final PayDialogActivity activity;

  private PayDialogDismissAction(PayDialogActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(PayDialogActivity activity) {
    return new PayDialogDismissAction(activity);
  }

  @Override
  public void call(Object x) {
    activity.onBalancePayClicked(x);
  }
}
