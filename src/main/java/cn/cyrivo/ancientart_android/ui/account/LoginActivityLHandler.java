/*
 * Forwards each emitted item untyped to openRegisterPage. The login activity that receives it is
 * bound once, at creation.
 */
package cn.cyrivo.ancientart_android.ui.account;

import rx.functions.Action1;

final class LoginActivityLHandler implements Action1 {
  private final LoginActivity activity;

  private LoginActivityLHandler(LoginActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(LoginActivity activity) {
    return new LoginActivityLHandler(activity);
  }

  private static Action1 createDefault(LoginActivity activity) {
    return new LoginActivityLHandler(activity);
  }

  @Override
  public void call(Object object) {
    // The emitted object is handed over as is, without a cast.
    activity.openRegisterPage(object);
  }
}
