/*
 * Header left-button listener for CommitOrderActivity: a click on the left image button calls the
 * activity's finishActivity.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;

final class CommitOrderBackListener implements HeaderLayout.LeftImageButtonClickListener {
  private final CommitOrderActivity activity;

  private CommitOrderBackListener(CommitOrderActivity activity) {
    this.activity = activity;
  }

  /**
   * Returned as the HeaderLayout interface type, so callers see only onClick.
   */
  public static HeaderLayout.LeftImageButtonClickListener create(CommitOrderActivity activity) {
    return new CommitOrderBackListener(activity);
  }

  private static HeaderLayout.LeftImageButtonClickListener newInstance(CommitOrderActivity activity) {
    return new CommitOrderBackListener(activity);
  }

  @Override
  public void onClick() {
    // HeaderLayout calls onClick with no arguments, so nothing about the tap is passed along.
    activity.finishActivity();
  }
}
