/*
 * Forwards each emitted value to ChangeAccountPwdActivity.trackForgetClick.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class ChangeAccountPwdTrackForgetClickAction implements Action1 {
  private final ChangeAccountPwdActivity activity;

  private ChangeAccountPwdTrackForgetClickAction(ChangeAccountPwdActivity activity) {
    this.activity = activity;
  }

  /**
   * Static factory and the only public way to build this action; it binds the action to the given
   * activity.
   */
  public static Action1 create(ChangeAccountPwdActivity activity) {
    return new ChangeAccountPwdTrackForgetClickAction(activity);
  }

  private static Action1 newInstance(ChangeAccountPwdActivity activity) {
    return new ChangeAccountPwdTrackForgetClickAction(activity);
  }

  @Override
  public void call(Object value) {
    // One call per emission, with the value passed unchanged and uncast.
    activity.trackForgetClick(value);
  }
}
