/*
 * Implements HeaderLayout's left image button click listener for RechargeActivity: each click
 * calls the activity's onBackClicked, with no argument passed because the listener's onClick takes
 * none.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;

final class RechargeHeaderBackListener implements HeaderLayout.LeftImageButtonClickListener {
  private final RechargeActivity activity;

  private RechargeHeaderBackListener(RechargeActivity activity) {
    this.activity = activity;
  }

  public static HeaderLayout.LeftImageButtonClickListener create(RechargeActivity activity) {
    return new RechargeHeaderBackListener(activity);
  }

  @Override
  public void onClick() {
    activity.onBackClicked();
  }
}
