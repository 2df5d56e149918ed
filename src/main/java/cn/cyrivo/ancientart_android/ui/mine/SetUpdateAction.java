/*
 * Action1 adapter for SetActivity whose call passes each emitted item directly to
 * onClearCacheClick without transforming it.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class SetUpdateAction implements Action1 {
  private final SetActivity activity;

  private SetUpdateAction(SetActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(SetActivity activity) {
    return new SetUpdateAction(activity);
  }

  @Override
  public void call(Object x) {
    activity.onClearCacheClick(x);
  }
}
