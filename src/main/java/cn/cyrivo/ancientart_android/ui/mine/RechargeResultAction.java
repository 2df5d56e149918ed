/*
 * RxJava Action1 that hands every emitted item, unchanged, to RechargeActivity.onHideKeyboard,
 * keeping the handling inside the activity.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class RechargeResultAction implements Action1 {
  private final RechargeActivity activity;

  private RechargeResultAction(RechargeActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(RechargeActivity activity) {
    return new RechargeResultAction(activity);
  }

  @Override
  public void call(Object x) {
    activity.onHideKeyboard(x);
  }
}
