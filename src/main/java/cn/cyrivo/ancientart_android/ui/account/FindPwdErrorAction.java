package cn.cyrivo.ancientart_android.ui.account;

import rx.functions.Action1;

/**
 * Passes each emission uncast to FindPwdActivity.trackGetCodeEvent, together with the captured activity.
 */
final class FindPwdErrorAction implements Action1 {
  private final FindPwdActivity activity;

  private FindPwdErrorAction(final FindPwdActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(final FindPwdActivity activity) {
    return new FindPwdErrorAction(activity);
  }

  @Override
  public void call(java.lang.Object object) {
    activity.trackGetCodeEvent(object);
  }
}
