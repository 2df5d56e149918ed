/*
 * Adapts a FillUserInfoActivity into an RxJava Action1, so each value the stream delivers triggers
 * onImageCodeClicked on that one activity, fixed when the action is built.
 */
package cn.cyrivo.ancientart_android.ui.account;

import rx.functions.Action1;

/**
 * Passes each emission uncast to FillUserInfoActivity.onImageCodeClicked, together with the captured
 * activity.
 */
final class FillUserInfoImageCodeClickSubscriber implements Action1 {
  private final FillUserInfoActivity activity;

  private FillUserInfoImageCodeClickSubscriber(final FillUserInfoActivity activity) {
    this.activity = activity;
  }

  /**
   * Returns a fresh instance on every call; nothing is cached or shared.
   */
  public static Action1 create(final FillUserInfoActivity activity) {
    return new FillUserInfoImageCodeClickSubscriber(activity);
  }

  @Override
  public void call(java.lang.Object object) {
    activity.onImageCodeClicked(object);
  }
}
