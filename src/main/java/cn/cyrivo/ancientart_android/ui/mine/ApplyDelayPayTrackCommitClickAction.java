/*
 * Forwards each emission to ApplyDelayPayActivity.trackCommitClick, giving an Rx stream a direct
 * call into the activity.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class ApplyDelayPayTrackCommitClickAction implements Action1 {
  private final ApplyDelayPayActivity activity;

  private ApplyDelayPayTrackCommitClickAction(ApplyDelayPayActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ApplyDelayPayActivity activity) {
    return new ApplyDelayPayTrackCommitClickAction(activity);
  }

  private static Action1 newInstance(ApplyDelayPayActivity activity) {
    return new ApplyDelayPayTrackCommitClickAction(activity);
  }

  @Override
  public void call(Object value) {
    // One call per emitted value, passed unchanged and uncast.
    activity.trackCommitClick(value);
  }
}
