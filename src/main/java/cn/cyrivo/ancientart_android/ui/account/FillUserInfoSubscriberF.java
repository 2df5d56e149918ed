package cn.cyrivo.ancientart_android.ui.account;

import rx.functions.Action1;

/**
 * Passes each emission uncast to FillUserInfoActivity.access$6600, together with the captured
 * activity.
 */
final class FillUserInfoSubscriberF implements Action1 {
  private final FillUserInfoActivity activity;

  private FillUserInfoSubscriberF(final FillUserInfoActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(final FillUserInfoActivity activity) {
    return new FillUserInfoSubscriberF(activity);
  }

  @Override
  public void call(java.lang.Object object) {
    activity.showNetworkTip(object);
  }
}
