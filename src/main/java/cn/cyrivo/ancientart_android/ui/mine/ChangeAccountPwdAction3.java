package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class ChangeAccountPwdAction3 implements Action1 {
  private final ChangeAccountPwdActivity activity;

  private ChangeAccountPwdAction3(ChangeAccountPwdActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ChangeAccountPwdActivity activity) {
    return new ChangeAccountPwdAction3(activity);
  }

  private static Action1 newInstance(ChangeAccountPwdActivity activity) {
    return new ChangeAccountPwdAction3(activity);
  }

  @Override
  public void call(Object value) {
    // Tracking only: the value reaches trackForgetClick unchanged, and the activity reference is
    // held while subscribed.
    activity.trackForgetClick(value);
  }
}
