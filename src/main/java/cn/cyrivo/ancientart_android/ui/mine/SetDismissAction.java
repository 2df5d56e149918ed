/*
 * Binds SetActivity to an RxJava Action1 whose call passes every received item to checkUpdate
 * unchanged.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class SetDismissAction implements Action1 {
  private final SetActivity activity;

  private SetDismissAction(SetActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(SetActivity activity) {
    return new SetDismissAction(activity);
  }

  @Override
  public void call(Object x) {
    activity.checkUpdate(x);
  }
}
