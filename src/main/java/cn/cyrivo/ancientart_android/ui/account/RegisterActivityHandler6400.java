package cn.cyrivo.ancientart_android.ui.account;

import rx.functions.Action1;

/**
 * Forwards each emitted item untyped to forward6400. The activity stays referenced for as long as
 * this action is.
 */
final class RegisterActivityHandler6400 implements Action1 {
  private final RegisterActivity activity;

  private RegisterActivityHandler6400(RegisterActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(RegisterActivity activity) {
    return new RegisterActivityHandler6400(activity);
  }

  private static Action1 createDefault(RegisterActivity activity) {
    return new RegisterActivityHandler6400(activity);
  }

  @Override
  public void call(Object object) {
    RegisterActivity.access$6400(activity, object);
  }
}
