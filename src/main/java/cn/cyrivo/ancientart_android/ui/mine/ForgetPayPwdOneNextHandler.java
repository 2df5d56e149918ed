/*
 * An RxJava Action1 that hands every value it receives, unchanged, to onCommitTracked on the
 * activity supplied to create.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class ForgetPayPwdOneNextHandler implements Action1 {
  private final ForgetPayPwdOneActivity activity;

  private ForgetPayPwdOneNextHandler(ForgetPayPwdOneActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ForgetPayPwdOneActivity activity) {
    return new ForgetPayPwdOneNextHandler(activity);
  }

  @Override
  public void call(Object value) {
    activity.onCommitTracked(value);
  }
}
