/*
 * An Action1 relaying each value, as a CharSequence, to onNewPwdChanged on the activity captured
 * at construction.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class MineChangeLoginPwdFormHandler implements Action1 {
  private final MineChangeLoginPwdActivity activity;

  private MineChangeLoginPwdFormHandler(MineChangeLoginPwdActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MineChangeLoginPwdActivity activity) {
    return new MineChangeLoginPwdFormHandler(activity);
  }

  @Override
  public void call(Object value) {
    // A value that is not a CharSequence throws ClassCastException at this cast, so the activity
    // method is skipped for it.
    activity.onNewPwdChanged((CharSequence) value);
  }
}
