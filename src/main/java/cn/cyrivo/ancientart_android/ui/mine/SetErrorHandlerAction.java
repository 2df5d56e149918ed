/*
 * Action1 wrapping SetActivity: each emitted item is passed unchanged to refreshCacheSize, and the
 * activity is fixed at creation.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class SetErrorHandlerAction implements Action1 {
  private final SetActivity activity;

  private SetErrorHandlerAction(SetActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(SetActivity activity) {
    return new SetErrorHandlerAction(activity);
  }

  @Override
  public void call(Object x) {
    activity.refreshCacheSize(x);
  }
}
