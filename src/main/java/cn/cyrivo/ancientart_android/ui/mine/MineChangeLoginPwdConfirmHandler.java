/*
 * An Action1 that passes each received value, cast to CharSequence, to clearErrorOnReNew on the
 * activity supplied to create.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class MineChangeLoginPwdConfirmHandler implements Action1 {
  private final MineChangeLoginPwdActivity activity;

  private MineChangeLoginPwdConfirmHandler(MineChangeLoginPwdActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MineChangeLoginPwdActivity activity) {
    return new MineChangeLoginPwdConfirmHandler(activity);
  }

  @Override
  public void call(Object value) {
    // The cast throws ClassCastException for a value of another type; a null value goes through to
    // the activity.
    activity.clearErrorOnReNew((CharSequence) value);
  }
}
