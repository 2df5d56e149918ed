/*
 * Turns each Rx emission into an auction-success dialog for the activity. The dialog's action is
 * bound to openCommitOrder on the same activity.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import cn.cyrivo.ancientart_android.dialog.AuctionSuccessDialog;
import cn.cyrivo.ancientart_android.model.AuctionCollectionDate;

import rx.functions.Action1;

/**
 * Rx callback that shows the AuctionSuccessDialog for each emitted AuctionCollectionDate, paying
 * through openCommitOrder, keeping the activity reachable while subscribed.
 */
final class SpecialPerformanceShowAuctionSuccessForwarder implements Action1 {
  private final SpecialPerformanceActivity activity;

  private SpecialPerformanceShowAuctionSuccessForwarder(SpecialPerformanceActivity activity) {
    this.activity = activity;
  }

  public static Action1 of(SpecialPerformanceActivity activity) {
    return new SpecialPerformanceShowAuctionSuccessForwarder(activity);
  }

  private static Action1 create(SpecialPerformanceActivity activity) {
    return new SpecialPerformanceShowAuctionSuccessForwarder(activity);
  }

  @Override
  public void call(Object p0) {
    // The cast throws ClassCastException for any other type, while null passes through. The method
    // reference is made on each call and binds the held activity. Each emission calls
    // createAndShow again, since repeats are not filtered here.
    AuctionSuccessDialog.createAndShow(activity, (AuctionCollectionDate) p0, activity::openCommitOrder);
  }
}
