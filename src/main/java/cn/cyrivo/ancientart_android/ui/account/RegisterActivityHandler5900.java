package cn.cyrivo.ancientart_android.ui.account;

import rx.functions.Action1;

final class RegisterActivityHandler5900 implements Action1 {
  private final RegisterActivity activity;

  private RegisterActivityHandler5900(RegisterActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(RegisterActivity activity) {
    return new RegisterActivityHandler5900(activity);
  }

  private static Action1 createDefault(RegisterActivity activity) {
    return new RegisterActivityHandler5900(activity);
  }

  @Override
  public void call(Object object) {
    // The emitted item must be a CharSequence, or this cast throws ClassCastException before
    // forward5900 runs.
    RegisterActivity.access$5900(activity, (CharSequence) object);
  }
}
