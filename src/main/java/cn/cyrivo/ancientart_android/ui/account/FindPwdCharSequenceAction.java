package cn.cyrivo.ancientart_android.ui.account;

import rx.functions.Action1;

/**
 * A raw Action1 that casts each emission to CharSequence before calling
 * FindPwdActivity.onImageCodeTextChanged. Other types throw.
 */
final class FindPwdCharSequenceAction implements Action1 {
  private final FindPwdActivity activity;

  private FindPwdCharSequenceAction(final FindPwdActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(final FindPwdActivity activity) {
    return new FindPwdCharSequenceAction(activity);
  }

  @Override
  public void call(java.lang.Object object) {
    activity.onImageCodeTextChanged((java.lang.CharSequence) object);
  }
}
