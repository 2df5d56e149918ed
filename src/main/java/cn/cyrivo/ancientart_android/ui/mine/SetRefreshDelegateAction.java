/*
 * RxJava Action1 that forwards every emitted item to SetActivity.checkVersionUpdate, keeping the
 * activity reference in a final field set by the factory.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class SetRefreshDelegateAction implements Action1 {
  private final SetActivity activity;

  private SetRefreshDelegateAction(SetActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(SetActivity activity) {
    return new SetRefreshDelegateAction(activity);
  }

  @Override
  public void call(Object x) {
    activity.checkVersionUpdate(x);
  }
}
