/*
 * Action1 that forwards each emission to CommitOrderActivity.onHideTipClick.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class CommitOrderHideTipClickAction implements Action1 {
  private final CommitOrderActivity activity;

  private CommitOrderHideTipClickAction(CommitOrderActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(CommitOrderActivity activity) {
    return new CommitOrderHideTipClickAction(activity);
  }

  private static Action1 newInstance(CommitOrderActivity activity) {
    return new CommitOrderHideTipClickAction(activity);
  }

  @Override
  public void call(Object value) {
    // One call per emitted value; the value is passed uncast and unchanged.
    activity.onHideTipClick(value);
  }
}
