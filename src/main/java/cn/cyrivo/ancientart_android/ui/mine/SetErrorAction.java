/*
 * RxJava Action1 for SetActivity that forwards each item to trackAboutUs and holds only the
 * activity reference.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class SetErrorAction implements Action1 {
  private final SetActivity activity;

  private SetErrorAction(SetActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(SetActivity activity) {
    return new SetErrorAction(activity);
  }

  @Override
  public void call(Object x) {
    activity.trackAboutUs(x);
  }
}
