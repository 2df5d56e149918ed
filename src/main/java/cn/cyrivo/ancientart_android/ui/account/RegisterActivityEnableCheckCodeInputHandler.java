package cn.cyrivo.ancientart_android.ui.account;

import rx.functions.Action1;

/**
 * Forwards each emitted item untyped to enableCheckCodeInput. The activity stays referenced for as long as
 * this action is.
 */
final class RegisterActivityEnableCheckCodeInputHandler implements Action1 {
  private final RegisterActivity activity;

  private RegisterActivityEnableCheckCodeInputHandler(RegisterActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(RegisterActivity activity) {
    return new RegisterActivityEnableCheckCodeInputHandler(activity);
  }

  private static Action1 createDefault(RegisterActivity activity) {
    return new RegisterActivityEnableCheckCodeInputHandler(activity);
  }

  @Override
  public void call(Object object) {
    RegisterActivity.accessEnableCheckCodeInput(activity, object);
  }
}
