/*
 * Wraps PayDialogActivity so that each item emitted to this RxJava Action1 reaches
 * onPasswordSubmit unchanged; construction goes only through the static create factory.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class PayDialogResultAction implements Action1 {
  private final PayDialogActivity activity;

  private PayDialogResultAction(PayDialogActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(PayDialogActivity activity) {
    return new PayDialogResultAction(activity);
  }

  @Override
  public void call(Object x) {
    activity.onPasswordSubmit(x);
  }
}
