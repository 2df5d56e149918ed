package cn.cyrivo.ancientart_android.ui.account;

import rx.functions.Action1;

final class RegisterActivityPhoneTextHandler implements Action1 {
  private final RegisterActivity activity;

  private RegisterActivityPhoneTextHandler(RegisterActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(RegisterActivity activity) {
    return new RegisterActivityPhoneTextHandler(activity);
  }

  private static Action1 createDefault(RegisterActivity activity) {
    return new RegisterActivityPhoneTextHandler(activity);
  }

  @Override
  public void call(Object object) {
    // The emitted item must be a CharSequence, or this cast throws ClassCastException before
    // onUserInputChanged runs.
    RegisterActivity.accessOnUserInputChanged(activity, (CharSequence) object);
  }
}
