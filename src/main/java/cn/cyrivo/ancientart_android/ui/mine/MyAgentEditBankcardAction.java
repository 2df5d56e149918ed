/*
 * Action1 adapter that routes each emitted value to MyAgentActivity.onEditBankcardClicked; the
 * factory returns the plain Action1 type, so subscribers see only the interface.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class MyAgentEditBankcardAction implements Action1 {
  private final MyAgentActivity activity;

  private MyAgentEditBankcardAction(MyAgentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object value) {
    activity.onEditBankcardClicked(value);
  }

  public static Action1 create(MyAgentActivity activity) {
    return new MyAgentEditBankcardAction(activity);
  }
}
