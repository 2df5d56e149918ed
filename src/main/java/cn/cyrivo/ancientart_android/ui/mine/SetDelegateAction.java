/*
 * Action1 adapter for SetActivity: call forwards each emitted item to trackAboutUsOnce without
 * inspecting it.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class SetDelegateAction implements Action1 {
  private final SetActivity activity;

  private SetDelegateAction(SetActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(SetActivity activity) {
    return new SetDelegateAction(activity);
  }

  @Override
  public void call(Object x) {
    activity.trackAboutUsOnce(x);
  }
}
