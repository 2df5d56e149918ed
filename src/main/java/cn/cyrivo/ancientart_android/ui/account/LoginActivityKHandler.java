/*
 * Forwards each emitted item untyped to onAgreementClick. The login activity that receives it is
 * bound once, at creation.
 */
package cn.cyrivo.ancientart_android.ui.account;

import rx.functions.Action1;

final class LoginActivityKHandler implements Action1 {
  private final LoginActivity activity;

  private LoginActivityKHandler(LoginActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(LoginActivity activity) {
    return new LoginActivityKHandler(activity);
  }

  private static Action1 createDefault(LoginActivity activity) {
    return new LoginActivityKHandler(activity);
  }

  @Override
  public void call(Object object) {
    // No cast happens here, so the emitted object arrives unchanged.
    activity.onAgreementClick(object);
  }
}
