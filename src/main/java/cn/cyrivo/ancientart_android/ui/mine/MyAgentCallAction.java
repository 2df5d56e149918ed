/*
 * Forwards every value emitted to this Action1 straight to the agent screen's onCallClicked, with
 * no filtering or conversion.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class MyAgentCallAction implements Action1 {
  private final MyAgentActivity activity;

  private MyAgentCallAction(MyAgentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object value) {
    activity.onCallClicked(value);
  }

  public static Action1 create(MyAgentActivity activity) {
    return new MyAgentCallAction(activity);
  }
}
