package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class CommitOrderAction2 implements Action1 {
  private final CommitOrderActivity activity;

  private CommitOrderAction2(CommitOrderActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(CommitOrderActivity activity) {
    return new CommitOrderAction2(activity);
  }

  private static Action1 newInstance(CommitOrderActivity activity) {
    return new CommitOrderAction2(activity);
  }

  @Override
  public void call(Object value) {
    // onTipDismissed gets the value as emitted, null included; no type conversion happens in this
    // action.
    activity.onTipDismissed(value);
  }
}
