/*
 * Turns a click on the header's right image button into one call of agreeAndFinish on the
 * AuctionNoticeDialogActivity given to create. Instances come only from that static factory,
 * because the constructor is private.
 */
package cn.cyrivo.ancientart_android.ui.account;

import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;

final class AdmitClickListener implements HeaderLayout.RightImageButtonClickListener {
  private final AuctionNoticeDialogActivity activity;

  private AdmitClickListener(final AuctionNoticeDialogActivity activity) {
    this.activity = activity;
  }

  public static HeaderLayout.RightImageButtonClickListener create(final AuctionNoticeDialogActivity activity) {
    return new AdmitClickListener(activity);
  }

  @Override
  public void onClick() {
    activity.agreeAndFinish();
  }
}
