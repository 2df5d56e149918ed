package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class CommitOrderAction5 implements Action1 {
  private final CommitOrderActivity activity;

  private CommitOrderAction5(CommitOrderActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(CommitOrderActivity activity) {
    return new CommitOrderAction5(activity);
  }

  private static Action1 newInstance(CommitOrderActivity activity) {
    return new CommitOrderAction5(activity);
  }

  @Override
  public void call(Object value) {
    // showDeliveryNotice receives every emitted value unchanged; exceptions thrown there propagate
    // out of call.
    activity.showDeliveryNotice(value);
  }
}
