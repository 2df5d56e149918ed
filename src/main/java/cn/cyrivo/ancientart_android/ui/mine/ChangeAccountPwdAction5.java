package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class ChangeAccountPwdAction5 implements Action1 {
  private final ChangeAccountPwdActivity activity;

  private ChangeAccountPwdAction5(ChangeAccountPwdActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ChangeAccountPwdActivity activity) {
    return new ChangeAccountPwdAction5(activity);
  }

  private static Action1 newInstance(ChangeAccountPwdActivity activity) {
    return new ChangeAccountPwdAction5(activity);
  }

  @Override
  public void call(Object text) {
    // Only CharSequence values are valid here; other types throw, while null passes the cast and
    // reaches checkOldPwd.
    activity.checkOldPwd((CharSequence) text);
  }
}
