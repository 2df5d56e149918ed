package cn.cyrivo.ancientart_android.ui.account;

import rx.functions.Action1;

/**
 * Forwards each emitted item untyped to refreshImageCode. The activity stays referenced for as long as
 * this action is.
 */
final class RegisterActivityRefreshImageCodeHandler implements Action1 {
  private final RegisterActivity activity;

  private RegisterActivityRefreshImageCodeHandler(RegisterActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(RegisterActivity activity) {
    return new RegisterActivityRefreshImageCodeHandler(activity);
  }

  private static Action1 createDefault(RegisterActivity activity) {
    return new RegisterActivityRefreshImageCodeHandler(activity);
  }

  @Override
  public void call(Object object) {
    RegisterActivity.accessRefreshImageCode(activity, object);
  }
}
