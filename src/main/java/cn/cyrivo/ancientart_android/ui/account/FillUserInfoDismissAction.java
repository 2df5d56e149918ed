/*
 * Raw Action1 that forwards each emitted object, uncast, to trackGetCodeEvent on the
 * FillUserInfoActivity given to create.
 */
package cn.cyrivo.ancientart_android.ui.account;

import rx.functions.Action1;

final class FillUserInfoDismissAction implements Action1 {
  private final FillUserInfoActivity activity;

  private FillUserInfoDismissAction(final FillUserInfoActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(final FillUserInfoActivity activity) {
    return new FillUserInfoDismissAction(activity);
  }

  @Override
  public void call(java.lang.Object object) {
    activity.trackGetCodeEvent(object);
  }
}
