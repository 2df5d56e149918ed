/*
 * Casts each value to CharSequence and hands it to refreshGetCodeButton on the captured activity.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class MineSetPayPwdTextHandler implements Action1 {
  private final MineSetPayPwdActivity activity;

  private MineSetPayPwdTextHandler(MineSetPayPwdActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MineSetPayPwdActivity activity) {
    return new MineSetPayPwdTextHandler(activity);
  }

  @Override
  public void call(Object value) {
    // A value that is not a CharSequence throws ClassCastException at this cast; null is passed to
    // the activity.
    activity.refreshGetCodeButton((CharSequence) value);
  }
}
