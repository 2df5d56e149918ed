/*
 * Binds a FindPwdActivity into an RxJava Action1 whose call hands every value to showNetworkTip.
 */
package cn.cyrivo.ancientart_android.ui.account;

import rx.functions.Action1;

/**
 * Passes each emitted object unchanged and uncast to FindPwdActivity.showNetworkTip.
 */
final class FindPwdShowNetworkTipSubscriber implements Action1 {
  private final FindPwdActivity activity;

  private FindPwdShowNetworkTipSubscriber(final FindPwdActivity activity) {
    this.activity = activity;
  }

  /**
   * The constructor is private, so this is the only way to build one, and each call allocates a
   * new instance.
   */
  public static Action1 create(final FindPwdActivity activity) {
    return new FindPwdShowNetworkTipSubscriber(activity);
  }

  @Override
  public void call(java.lang.Object object) {
    activity.showNetworkTip(object);
  }
}
