package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class ChangeAccountPwdAction10 implements Action1 {
  private final ChangeAccountPwdActivity activity;

  private ChangeAccountPwdAction10(ChangeAccountPwdActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ChangeAccountPwdActivity activity) {
    return new ChangeAccountPwdAction10(activity);
  }

  private static Action1 newInstance(ChangeAccountPwdActivity activity) {
    return new ChangeAccountPwdAction10(activity);
  }

  @Override
  public void call(Object value) {
    // Tracking hook: forwards the value unchanged to trackSubmitClick and returns nothing to the
    // stream.
    activity.trackCommitClick(value);
  }
}
