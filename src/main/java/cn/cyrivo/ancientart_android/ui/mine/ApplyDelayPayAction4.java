package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class ApplyDelayPayAction4 implements Action1 {
  private final ApplyDelayPayActivity activity;

  private ApplyDelayPayAction4(ApplyDelayPayActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ApplyDelayPayActivity activity) {
    return new ApplyDelayPayAction4(activity);
  }

  private static Action1 newInstance(ApplyDelayPayActivity activity) {
    return new ApplyDelayPayAction4(activity);
  }

  @Override
  public void call(Object value) {
    // Holds the activity strongly; each emission calls onCommitClick with the original value, null
    // included.
    activity.hideKeyboard(value);
  }
}
