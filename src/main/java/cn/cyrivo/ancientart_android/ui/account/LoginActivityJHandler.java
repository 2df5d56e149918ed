/*
 * Forwards each emitted item untyped to onQqAuthClick. The login activity that receives it is
 * bound once, at creation.
 */
package cn.cyrivo.ancientart_android.ui.account;

import rx.functions.Action1;

final class LoginActivityJHandler implements Action1 {
  private final LoginActivity activity;

  private LoginActivityJHandler(LoginActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(LoginActivity activity) {
    return new LoginActivityJHandler(activity);
  }

  private static Action1 createDefault(LoginActivity activity) {
    return new LoginActivityJHandler(activity);
  }

  @Override
  public void call(Object object) {
    // The item is passed through without a cast.
    activity.onQqAuthClick(object);
  }
}
