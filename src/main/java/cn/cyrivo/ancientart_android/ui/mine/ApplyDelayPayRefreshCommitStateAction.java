/*
 * Feeds each emitted value, cast to CharSequence, into ApplyDelayPayActivity.refreshCommitState.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class ApplyDelayPayRefreshCommitStateAction implements Action1 {
  private final ApplyDelayPayActivity activity;

  private ApplyDelayPayRefreshCommitStateAction(ApplyDelayPayActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ApplyDelayPayActivity activity) {
    return new ApplyDelayPayRefreshCommitStateAction(activity);
  }

  private static Action1 newInstance(ApplyDelayPayActivity activity) {
    return new ApplyDelayPayRefreshCommitStateAction(activity);
  }

  @Override
  public void call(Object text) {
    // The cast throws ClassCastException for any non-CharSequence value: a String such as "abc"
    // passes, while an Integer fails before the activity is called.
    activity.refreshCommitState((CharSequence) text);
  }
}
