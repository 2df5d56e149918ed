package cn.cyrivo.ancientart_android.ui.account;

import rx.functions.Action1;

/**
 * Passes each emission uncast to FillUserInfoActivity.access$6500, together with the captured
 * activity.
 */
final class FillUserInfoSubscriberE implements Action1 {
  private final FillUserInfoActivity activity;

  private FillUserInfoSubscriberE(final FillUserInfoActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(final FillUserInfoActivity activity) {
    return new FillUserInfoSubscriberE(activity);
  }

  @Override
  public void call(java.lang.Object object) {
    activity.requestVerifyCode(object);
  }
}
