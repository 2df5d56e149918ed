/*
 * Binds a FindPwdActivity into an RxJava Action1 whose call hands every value to submitCheckCode.
 */
package cn.cyrivo.ancientart_android.ui.account;

import rx.functions.Action1;

/**
 * Passes each emitted object unchanged and uncast to FindPwdActivity.handleClickEvent.
 */
final class FindPwdSubmitCheckCodeSubscriber implements Action1 {
  private final FindPwdActivity activity;

  private FindPwdSubmitCheckCodeSubscriber(final FindPwdActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(final FindPwdActivity activity) {
    return new FindPwdSubmitCheckCodeSubscriber(activity);
  }

  @Override
  public void call(java.lang.Object object) {
    // No filtering or casting happens here, so whatever type the stream emits reaches
    // submitCheckCode as an Object.
    activity.submitCheckCode(object);
  }
}
