/*
 * Wraps one FillUserInfoActivity as an RxJava Action1 so that every emitted value, null included,
 * goes straight to requestVerifyCode; the activity is fixed at creation.
 */
package cn.cyrivo.ancientart_android.ui.account;

import rx.functions.Action1;

/**
 * Passes each emission uncast to FillUserInfoActivity.requestVerifyCode, together with the captured
 * activity.
 */
final class FillUserInfoRequestVerifyCodeSubscriber implements Action1 {
  /**
   * Final and set once, so one instance always targets the same activity.
   */
  private final FillUserInfoActivity activity;

  private FillUserInfoRequestVerifyCodeSubscriber(final FillUserInfoActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(final FillUserInfoActivity activity) {
    return new FillUserInfoRequestVerifyCodeSubscriber(activity);
  }

  @Override
  public void call(java.lang.Object object) {
    activity.requestVerifyCode(object);
  }
}
