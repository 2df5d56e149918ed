/*
 * Raw Action1 that casts each emitted object to CharSequence and hands it to updateGetCodeButton
 * on the bound FillUserInfoActivity; an emission of any other type throws ClassCastException.
 */
package cn.cyrivo.ancientart_android.ui.account;

import rx.functions.Action1;

final class FillUserInfoCharSequenceAction implements Action1 {
  private final FillUserInfoActivity activity;

  private FillUserInfoCharSequenceAction(final FillUserInfoActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(final FillUserInfoActivity activity) {
    return new FillUserInfoCharSequenceAction(activity);
  }

  @Override
  public void call(java.lang.Object object) {
    activity.updateGetCodeButton((java.lang.CharSequence) object);
  }
}
