/*
 * Func1 that maps each emitted value to whatever ChangeAccountPwdActivity.canSubmit returns, so
 * the activity's result becomes the next value in the Rx chain.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Func1;

final class ChangeAccountPwdFunc implements Func1 {
  private final ChangeAccountPwdActivity activity;

  private ChangeAccountPwdFunc(ChangeAccountPwdActivity activity) {
    this.activity = activity;
  }

  public static Func1 create(ChangeAccountPwdActivity activity) {
    return new ChangeAccountPwdFunc(activity);
  }

  private static Func1 newInstance(ChangeAccountPwdActivity activity) {
    return new ChangeAccountPwdFunc(activity);
  }

  @Override
  public Object call(Object value) {
    // Returned as Object with no cast, so downstream operators get canSubmit's value as is.
    return activity.canSubmit(value);
  }
}
