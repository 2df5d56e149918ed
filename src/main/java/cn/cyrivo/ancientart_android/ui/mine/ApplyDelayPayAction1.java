package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class ApplyDelayPayAction1 implements Action1 {
  private final ApplyDelayPayActivity activity;

  private ApplyDelayPayAction1(ApplyDelayPayActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ApplyDelayPayActivity activity) {
    return new ApplyDelayPayAction1(activity);
  }

  private static Action1 newInstance(ApplyDelayPayActivity activity) {
    return new ApplyDelayPayAction1(activity);
  }

  @Override
  public void call(Object text) {
    // The cast requires CharSequence values such as text emissions; any other type throws
    // ClassCastException, while null passes.
    activity.refreshCommitState((CharSequence) text);
  }
}
