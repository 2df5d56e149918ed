/*
 * Connects the auction-success dialog's pay callback to the activity's order flow. Instances come
 * from of, and each keeps its activity reachable for as long as the dialog holds the listener.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import cn.cyrivo.ancientart_android.dialog.AuctionSuccessDialog;

/**
 * Passes the long value from the auction-success dialog's pay event, unchanged, to openCommitOrder.
 */
final class AuctionSuccessForwarder implements AuctionSuccessDialog.OnPaySuccessListener {
  private final SpecialPerformanceActivity activity;

  private AuctionSuccessForwarder(SpecialPerformanceActivity activity) {
    this.activity = activity;
  }

  public static AuctionSuccessDialog.OnPaySuccessListener of(SpecialPerformanceActivity activity) {
    return new AuctionSuccessForwarder(activity);
  }

  private static AuctionSuccessDialog.OnPaySuccessListener create(SpecialPerformanceActivity activity) {
    return new AuctionSuccessForwarder(activity);
  }

  @Override
  public void onPay(long p0) {
    // The long is not checked here, so zero or negative values reach openCommitOrder too.
    activity.openCommitOrder(p0);
  }
}
