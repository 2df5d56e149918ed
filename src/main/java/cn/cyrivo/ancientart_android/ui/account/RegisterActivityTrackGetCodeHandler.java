package cn.cyrivo.ancientart_android.ui.account;

import rx.functions.Action1;

/**
 * Forwards each emitted item untyped to trackGetCode. The activity stays referenced for as long as
 * this action is.
 */
final class RegisterActivityTrackGetCodeHandler implements Action1 {
  private final RegisterActivity activity;

  private RegisterActivityTrackGetCodeHandler(RegisterActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(RegisterActivity activity) {
    return new RegisterActivityTrackGetCodeHandler(activity);
  }

  private static Action1 createDefault(RegisterActivity activity) {
    return new RegisterActivityTrackGetCodeHandler(activity);
  }

  @Override
  public void call(Object object) {
    RegisterActivity.accessTrackGetCode(activity, object);
  }
}
