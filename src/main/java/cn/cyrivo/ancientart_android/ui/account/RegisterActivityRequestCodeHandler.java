package cn.cyrivo.ancientart_android.ui.account;

import rx.functions.Action1;

/**
 * Forwards each emitted item untyped to requestCode. The activity stays referenced for as long as
 * this action is.
 */
final class RegisterActivityRequestCodeHandler implements Action1 {
  private final RegisterActivity activity;

  private RegisterActivityRequestCodeHandler(RegisterActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(RegisterActivity activity) {
    return new RegisterActivityRequestCodeHandler(activity);
  }

  private static Action1 createDefault(RegisterActivity activity) {
    return new RegisterActivityRequestCodeHandler(activity);
  }

  @Override
  public void call(Object object) {
    RegisterActivity.accessRequestCode(activity, object);
  }
}
