/*
 * Action1 passing each emitted value to CommitOrderActivity.openDelayPayPage.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class CommitOrderOpenDelayPayPageAction implements Action1 {
  private final CommitOrderActivity activity;

  private CommitOrderOpenDelayPayPageAction(CommitOrderActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(CommitOrderActivity activity) {
    return new CommitOrderOpenDelayPayPageAction(activity);
  }

  private static Action1 newInstance(CommitOrderActivity activity) {
    return new CommitOrderOpenDelayPayPageAction(activity);
  }

  @Override
  public void call(Object value) {
    // Runs on every emission, so two emissions call openDelayPayPage twice; nothing here drops
    // repeats.
    activity.openDelayPayPage(value);
  }
}
