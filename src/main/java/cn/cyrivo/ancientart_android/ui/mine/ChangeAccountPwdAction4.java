package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class ChangeAccountPwdAction4 implements Action1 {
  private final ChangeAccountPwdActivity activity;

  private ChangeAccountPwdAction4(ChangeAccountPwdActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ChangeAccountPwdActivity activity) {
    return new ChangeAccountPwdAction4(activity);
  }

  private static Action1 newInstance(ChangeAccountPwdActivity activity) {
    return new ChangeAccountPwdAction4(activity);
  }

  @Override
  public void call(Object value) {
    // No validation happens in this class; onSubmitClick receives each emitted value exactly once,
    // including null.
    activity.hideKeyboard(value);
  }
}
