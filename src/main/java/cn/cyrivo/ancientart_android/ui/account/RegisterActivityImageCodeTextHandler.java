package cn.cyrivo.ancientart_android.ui.account;

import rx.functions.Action1;

final class RegisterActivityImageCodeTextHandler implements Action1 {
  private final RegisterActivity activity;

  private RegisterActivityImageCodeTextHandler(RegisterActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(RegisterActivity activity) {
    return new RegisterActivityImageCodeTextHandler(activity);
  }

  private static Action1 createDefault(RegisterActivity activity) {
    return new RegisterActivityImageCodeTextHandler(activity);
  }

  @Override
  public void call(Object object) {
    // The emitted item must be a CharSequence, or this cast throws ClassCastException before
    // checkGetCodeEnabled runs.
    RegisterActivity.accessCheckGetCodeEnabled(activity, (CharSequence) object);
  }
}
