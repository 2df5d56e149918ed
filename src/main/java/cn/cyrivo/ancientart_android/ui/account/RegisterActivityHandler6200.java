package cn.cyrivo.ancientart_android.ui.account;

import rx.functions.Action1;

/**
 * Forwards each emitted item untyped to forward6200. The activity stays referenced for as long as
 * this action is.
 */
final class RegisterActivityHandler6200 implements Action1 {
  private final RegisterActivity activity;

  private RegisterActivityHandler6200(RegisterActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(RegisterActivity activity) {
    return new RegisterActivityHandler6200(activity);
  }

  private static Action1 createDefault(RegisterActivity activity) {
    return new RegisterActivityHandler6200(activity);
  }

  @Override
  public void call(Object object) {
    RegisterActivity.access$6200(activity, object);
  }
}
