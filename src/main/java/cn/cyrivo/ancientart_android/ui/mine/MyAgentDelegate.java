/*
 * Action1 whose only effect is passing each emitted value, untouched, to the agent activity's
 * onBackClicked method; it keeps no other state.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class MyAgentDelegate implements Action1 {
  private final MyAgentActivity activity;

  private MyAgentDelegate(MyAgentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object value) {
    activity.onBackClicked(value);
  }

  public static Action1 create(MyAgentActivity activity) {
    return new MyAgentDelegate(activity);
  }
}
