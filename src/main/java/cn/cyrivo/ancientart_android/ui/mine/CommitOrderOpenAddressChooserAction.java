/*
 * Wraps CommitOrderActivity.openAddressChooser as an RxJava Action1, letting a subscription route
 * each emitted value to the activity fixed at creation.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class CommitOrderOpenAddressChooserAction implements Action1 {
  /**
   * Final and set once in the constructor, so every call targets the same activity.
   */
  private final CommitOrderActivity activity;

  private CommitOrderOpenAddressChooserAction(CommitOrderActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(CommitOrderActivity activity) {
    return new CommitOrderOpenAddressChooserAction(activity);
  }

  private static Action1 newInstance(CommitOrderActivity activity) {
    return new CommitOrderOpenAddressChooserAction(activity);
  }

  @Override
  public void call(Object value) {
    // Forwards each emitted value unchanged to openAddressChooser; repeated emissions call it
    // again each time.
    activity.openAddressChooser(value);
  }
}
