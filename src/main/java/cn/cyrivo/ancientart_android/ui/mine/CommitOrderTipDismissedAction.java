/*
 * Forwards each emitted value to CommitOrderActivity.onTipDismissed.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class CommitOrderTipDismissedAction implements Action1 {
  private final CommitOrderActivity activity;

  private CommitOrderTipDismissedAction(CommitOrderActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(CommitOrderActivity activity) {
    return new CommitOrderTipDismissedAction(activity);
  }

  private static Action1 newInstance(CommitOrderActivity activity) {
    return new CommitOrderTipDismissedAction(activity);
  }

  @Override
  public void call(Object value) {
    // The value reaches onTipDismissed as is, once per emission.
    activity.onTipDismissed(value);
  }
}
