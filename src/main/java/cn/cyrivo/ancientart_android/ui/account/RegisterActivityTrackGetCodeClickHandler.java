package cn.cyrivo.ancientart_android.ui.account;

import rx.functions.Action1;

/**
 * Forwards each emitted item untyped to trackGetCodeClick. The activity stays referenced for as long as
 * this action is.
 */
final class RegisterActivityTrackGetCodeClickHandler implements Action1 {
  private final RegisterActivity activity;

  private RegisterActivityTrackGetCodeClickHandler(RegisterActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(RegisterActivity activity) {
    return new RegisterActivityTrackGetCodeClickHandler(activity);
  }

  private static Action1 createDefault(RegisterActivity activity) {
    return new RegisterActivityTrackGetCodeClickHandler(activity);
  }

  @Override
  public void call(Object object) {
    RegisterActivity.accessTrackGetCodeClick(activity, object);
  }
}
