/*
 * RxJava Action1 that forwards each emitted value, whatever its type, to
 * MyAgentActivity.onAboutUsClicked, holding only the activity reference.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class MyAgentAboutUsAction implements Action1 {
  private final MyAgentActivity activity;

  private MyAgentAboutUsAction(MyAgentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object value) {
    activity.onAboutUsClicked(value);
  }

  public static Action1 create(MyAgentActivity activity) {
    return new MyAgentAboutUsAction(activity);
  }
}
