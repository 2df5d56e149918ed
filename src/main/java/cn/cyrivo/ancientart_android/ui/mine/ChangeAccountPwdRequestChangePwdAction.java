/*
 * Action1 that hands each emitted value to ChangeAccountPwdActivity.requestChangePwd.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class ChangeAccountPwdRequestChangePwdAction implements Action1 {
  private final ChangeAccountPwdActivity activity;

  private ChangeAccountPwdRequestChangePwdAction(ChangeAccountPwdActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ChangeAccountPwdActivity activity) {
    return new ChangeAccountPwdRequestChangePwdAction(activity);
  }

  private static Action1 newInstance(ChangeAccountPwdActivity activity) {
    return new ChangeAccountPwdRequestChangePwdAction(activity);
  }

  @Override
  public void call(Object value) {
    // The call is unconditional; any filtering that limits when it runs must sit upstream, since
    // this action runs on every emission.
    activity.requestChangePwd(value);
  }
}
