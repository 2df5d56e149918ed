/*
 * Lets an RxJava stream call showNetworkTip on a FillUserInfoActivity: create binds the activity
 * once, and call forwards each value with no checks or conversion.
 */
package cn.cyrivo.ancientart_android.ui.account;

import rx.functions.Action1;

/**
 * Passes each emission uncast to FillUserInfoActivity.showNetworkTip, together with the captured
 * activity.
 */
final class FillUserInfoShowNetworkTipSubscriber implements Action1 {
  private final FillUserInfoActivity activity;

  private FillUserInfoShowNetworkTipSubscriber(final FillUserInfoActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(final FillUserInfoActivity activity) {
    return new FillUserInfoShowNetworkTipSubscriber(activity);
  }

  @Override
  public void call(java.lang.Object object) {
    // A null activity makes this throw NullPointerException on the first emission.
    activity.showNetworkTip(object);
  }
}
