/*
 * Action1 that hands each emitted value to MyConcernActivity.onEmptyClicked on the activity bound
 * when create is called.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class MyConcernDelegate implements Action1 {
  private final MyConcernActivity activity;

  private MyConcernDelegate(MyConcernActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object value) {
    activity.onEmptyClicked(value);
  }

  public static Action1 create(MyConcernActivity activity) {
    return new MyConcernDelegate(activity);
  }
}
