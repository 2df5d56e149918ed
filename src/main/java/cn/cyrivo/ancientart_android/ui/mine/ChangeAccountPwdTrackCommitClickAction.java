/*
 * Adapts ChangeAccountPwdActivity.trackCommitClick to the RxJava Action1 interface, so a stream
 * can pass each emitted value to the activity it was built with.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class ChangeAccountPwdTrackCommitClickAction implements Action1 {
  private final ChangeAccountPwdActivity activity;

  private ChangeAccountPwdTrackCommitClickAction(ChangeAccountPwdActivity activity) {
    this.activity = activity;
  }

  /**
   * Each call returns a new instance bound to the given activity; instances are not shared.
   */
  public static Action1 create(ChangeAccountPwdActivity activity) {
    return new ChangeAccountPwdTrackCommitClickAction(activity);
  }

  private static Action1 newInstance(ChangeAccountPwdActivity activity) {
    return new ChangeAccountPwdTrackCommitClickAction(activity);
  }

  @Override
  public void call(Object value) {
    // Tracking hook: forwards the value unchanged to trackSubmitClick and returns nothing to the
    // stream.
    activity.trackCommitClick(value);
  }
}
