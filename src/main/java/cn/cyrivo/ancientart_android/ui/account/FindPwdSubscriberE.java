package cn.cyrivo.ancientart_android.ui.account;

import rx.functions.Action1;

/**
 * Passes each emitted object unchanged and uncast to FindPwdActivity.handleClickEvent.
 */
final class FindPwdSubscriberE implements Action1 {
  private final FindPwdActivity activity;

  private FindPwdSubscriberE(final FindPwdActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(final FindPwdActivity activity) {
    return new FindPwdSubscriberE(activity);
  }

  @Override
  public void call(java.lang.Object object) {
    activity.submitCheckCode(object);
  }
}
