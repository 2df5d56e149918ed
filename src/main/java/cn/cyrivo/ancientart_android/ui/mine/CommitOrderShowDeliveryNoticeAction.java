/*
 * Exposes CommitOrderActivity.showDeliveryNotice as an RxJava Action1 that a subscription can
 * invoke with each emitted value, using the activity supplied to create.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class CommitOrderShowDeliveryNoticeAction implements Action1 {
  private final CommitOrderActivity activity;

  private CommitOrderShowDeliveryNoticeAction(CommitOrderActivity activity) {
    this.activity = activity;
  }

  /**
   * Each call builds a fresh wrapper; the argument is stored without a null check.
   */
  public static Action1 create(CommitOrderActivity activity) {
    return new CommitOrderShowDeliveryNoticeAction(activity);
  }

  private static Action1 newInstance(CommitOrderActivity activity) {
    return new CommitOrderShowDeliveryNoticeAction(activity);
  }

  @Override
  public void call(Object value) {
    // showDeliveryNotice receives every emitted value unchanged; exceptions thrown there propagate
    // out of call.
    activity.showDeliveryNotice(value);
  }
}
