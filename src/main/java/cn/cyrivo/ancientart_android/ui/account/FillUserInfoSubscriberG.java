package cn.cyrivo.ancientart_android.ui.account;

import rx.functions.Action1;

/**
 * Passes each emission uncast to FillUserInfoActivity.access$6700, together with the captured
 * activity.
 */
final class FillUserInfoSubscriberG implements Action1 {
  private final FillUserInfoActivity activity;

  private FillUserInfoSubscriberG(final FillUserInfoActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(final FillUserInfoActivity activity) {
    return new FillUserInfoSubscriberG(activity);
  }

  @Override
  public void call(java.lang.Object object) {
    activity.onImageCodeClicked(object);
  }
}
