package cn.cyrivo.ancientart_android.ui.account;

import rx.functions.Action1;

/**
 * Forwards each emitted item untyped to forward5800. The activity stays referenced for as long as
 * this action is.
 */
final class RegisterActivityHandler5800 implements Action1 {
  private final RegisterActivity activity;

  private RegisterActivityHandler5800(RegisterActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(RegisterActivity activity) {
    return new RegisterActivityHandler5800(activity);
  }

  private static Action1 createDefault(RegisterActivity activity) {
    return new RegisterActivityHandler5800(activity);
  }

  @Override
  public void call(Object object) {
    RegisterActivity.access$5800(activity, object);
  }
}
