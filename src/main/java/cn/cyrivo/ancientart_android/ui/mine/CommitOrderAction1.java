package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class CommitOrderAction1 implements Action1 {
  private final CommitOrderActivity activity;

  private CommitOrderAction1(CommitOrderActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(CommitOrderActivity activity) {
    return new CommitOrderAction1(activity);
  }

  private static Action1 newInstance(CommitOrderActivity activity) {
    return new CommitOrderAction1(activity);
  }

  @Override
  public void call(Object value) {
    // Forwards each emitted value unchanged to openAddressChooser; repeated emissions call it
    // again each time.
    activity.openAddressChooser(value);
  }
}
