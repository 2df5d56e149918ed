package cn.cyrivo.ancientart_android.ui.account;

import rx.functions.Action1;

/**
 * Forwards each emitted item untyped to openProtocol. The activity stays referenced for as long as
 * this action is.
 */
final class RegisterActivityOpenProtocolHandler implements Action1 {
  private final RegisterActivity activity;

  private RegisterActivityOpenProtocolHandler(RegisterActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(RegisterActivity activity) {
    return new RegisterActivityOpenProtocolHandler(activity);
  }

  private static Action1 createDefault(RegisterActivity activity) {
    return new RegisterActivityOpenProtocolHandler(activity);
  }

  @Override
  public void call(Object object) {
    RegisterActivity.accessOpenProtocol(activity, object);
  }
}
