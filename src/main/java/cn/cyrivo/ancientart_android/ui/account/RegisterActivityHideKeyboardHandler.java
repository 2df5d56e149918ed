package cn.cyrivo.ancientart_android.ui.account;

import rx.functions.Action1;

/**
 * Forwards each emitted item untyped to hideKeyboard. The activity stays referenced for as long as
 * this action is.
 */
final class RegisterActivityHideKeyboardHandler implements Action1 {
  private final RegisterActivity activity;

  private RegisterActivityHideKeyboardHandler(RegisterActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(RegisterActivity activity) {
    return new RegisterActivityHideKeyboardHandler(activity);
  }

  private static Action1 createDefault(RegisterActivity activity) {
    return new RegisterActivityHideKeyboardHandler(activity);
  }

  @Override
  public void call(Object object) {
    RegisterActivity.accessHideKeyboard(activity, object);
  }
}
