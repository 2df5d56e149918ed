/*
 * Forwards each emitted item untyped to onConfirm. The success dialog activity that receives it is
 * bound once, at creation.
 */
package cn.cyrivo.ancientart_android.ui.account;

import rx.functions.Action1;

final class FillInfoSuccessConfirmHandler implements Action1 {
  private final FillInfoSuccessDialogActivity activity;

  private FillInfoSuccessConfirmHandler(FillInfoSuccessDialogActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(FillInfoSuccessDialogActivity activity) {
    return new FillInfoSuccessConfirmHandler(activity);
  }

  private static Action1 createDefault(FillInfoSuccessDialogActivity activity) {
    return new FillInfoSuccessConfirmHandler(activity);
  }

  @Override
  public void call(Object object) {
    // The item is passed through uncast, so each emission leads to exactly one onConfirm call with
    // that same object.
    activity.onConfirm(object);
  }
}
