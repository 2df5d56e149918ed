package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class CommitOrderAction4 implements Action1 {
  private final CommitOrderActivity activity;

  private CommitOrderAction4(CommitOrderActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(CommitOrderActivity activity) {
    return new CommitOrderAction4(activity);
  }

  private static Action1 newInstance(CommitOrderActivity activity) {
    return new CommitOrderAction4(activity);
  }

  @Override
  public void call(Object value) {
    // Value forwarded untouched to openDelayPayPage; this action does no filtering of duplicate or
    // rapid emissions.
    activity.openDelayPayPage(value);
  }
}
