package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class ChangeAccountPwdAction7 implements Action1 {
  private final ChangeAccountPwdActivity activity;

  private ChangeAccountPwdAction7(ChangeAccountPwdActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ChangeAccountPwdActivity activity) {
    return new ChangeAccountPwdAction7(activity);
  }

  private static Action1 newInstance(ChangeAccountPwdActivity activity) {
    return new ChangeAccountPwdAction7(activity);
  }

  @Override
  public void call(Object text) {
    // Each CharSequence emission is checked by checkNewPwd as it arrives; the text is not copied
    // or trimmed here.
    activity.verifyNewPwd((CharSequence) text);
  }
}
