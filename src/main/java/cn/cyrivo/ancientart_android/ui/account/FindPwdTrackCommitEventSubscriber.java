/*
 * Turns a FindPwdActivity into an RxJava Action1 that forwards each emitted value to
 * trackCommitEvent.
 */
package cn.cyrivo.ancientart_android.ui.account;

import rx.functions.Action1;

/**
 * Passes each emitted object unchanged and uncast to FindPwdActivity.trackCommitEvent.
 */
final class FindPwdTrackCommitEventSubscriber implements Action1 {
  /**
   * Held strongly, so the activity stays reachable for as long as anything references this action.
   */
  private final FindPwdActivity activity;

  private FindPwdTrackCommitEventSubscriber(final FindPwdActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(final FindPwdActivity activity) {
    return new FindPwdTrackCommitEventSubscriber(activity);
  }

  @Override
  public void call(java.lang.Object object) {
    activity.trackCommitEvent(object);
  }
}
