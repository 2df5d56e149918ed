/*
 * An Action1 that relays each value, cast to CharSequence, to clearErrorOnOldPwd on the captured
 * activity.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class MineChangeLoginPwdTextHandler implements Action1 {
  private final MineChangeLoginPwdActivity activity;

  private MineChangeLoginPwdTextHandler(MineChangeLoginPwdActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MineChangeLoginPwdActivity activity) {
    return new MineChangeLoginPwdTextHandler(activity);
  }

  @Override
  public void call(Object value) {
    // The cast rejects any non-CharSequence value with ClassCastException, while null is forwarded
    // unchanged to the method.
    activity.clearErrorOnOldPwd((CharSequence) value);
  }
}
