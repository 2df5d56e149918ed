package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class ChangeAccountPwdAction2 implements Action1 {
  private final ChangeAccountPwdActivity activity;

  private ChangeAccountPwdAction2(ChangeAccountPwdActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ChangeAccountPwdActivity activity) {
    return new ChangeAccountPwdAction2(activity);
  }

  private static Action1 newInstance(ChangeAccountPwdActivity activity) {
    return new ChangeAccountPwdAction2(activity);
  }

  @Override
  public void call(Object value) {
    // Value forwarded as is to openForgetPwdPage; every emission reaches it, so duplicates are not
    // collapsed here.
    activity.openForgetPwdPage(value);
  }
}
