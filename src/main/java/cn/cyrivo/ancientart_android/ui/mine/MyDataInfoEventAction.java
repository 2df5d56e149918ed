/*
 * Action1 that forwards each emitted value to MyDataActivity.onLayoutAllClick, bound to the
 * activity passed to create.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class MyDataInfoEventAction implements Action1 {
  private final MyDataActivity activity;

  private MyDataInfoEventAction(MyDataActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object value) {
    activity.onLayoutAllClick(value);
  }

  public static Action1 create(MyDataActivity activity) {
    return new MyDataInfoEventAction(activity);
  }
}
