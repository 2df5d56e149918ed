/*
 * Turns a FindPwdActivity into an RxJava Action1 whose call invokes trackGetCodeEvent once per
 * emitted value.
 */
package cn.cyrivo.ancientart_android.ui.account;

import rx.functions.Action1;

/**
 * Passes each emission uncast to FindPwdActivity.trackGetCodeEvent, together with the captured activity.
 */
final class FindPwdTrackGetCodeEventAction implements Action1 {
  private final FindPwdActivity activity;

  private FindPwdTrackGetCodeEventAction(final FindPwdActivity activity) {
    this.activity = activity;
  }

  /**
   * With the constructor private, this factory is the only way in, and it returns a new, unshared
   * instance every time.
   */
  public static Action1 create(final FindPwdActivity activity) {
    return new FindPwdTrackGetCodeEventAction(activity);
  }

  @Override
  public void call(java.lang.Object object) {
    activity.trackGetCodeEvent(object);
  }
}
