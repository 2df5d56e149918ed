/*
 * Serves as HeaderLayout's right image button click listener for RechargeActivity, turning each
 * click into a call to onSubmitClicked; the create factory binds the activity once.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;

final class RechargeHeaderTapListener implements HeaderLayout.RightImageButtonClickListener {
  private final RechargeActivity activity;

  private RechargeHeaderTapListener(RechargeActivity activity) {
    this.activity = activity;
  }

  public static HeaderLayout.RightImageButtonClickListener create(RechargeActivity activity) {
    return new RechargeHeaderTapListener(activity);
  }

  @Override
  public void onClick() {
    activity.onSubmitClicked();
  }
}
