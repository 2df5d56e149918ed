/*
 * Click listener that captures a MoreWindowView and an AuctionDetailVo when built and, on each
 * click, passes that detail and the clicked view to the window's openPreExhibitList.
 */
package cn.cyrivo.ancientart_android.ui.auction.widge;

import android.view.View;

import cn.cyrivo.ancientart_android.model.AuctionDetailVo;

/**
 * {@link MoreWindowView}的实现细节
 */
final class MoreWindowClickListener implements View.OnClickListener {
  private final MoreWindowView moreWindowView;
  /**
   * Holds the reference passed at creation; if the caller later switches to a different detail
   * object, a new listener is needed for clicks to use it.
   */
  private final AuctionDetailVo auctionDetail;

  private MoreWindowClickListener(MoreWindowView moreWindowView, AuctionDetailVo auctionDetail) {
    this.moreWindowView = moreWindowView;
    this.auctionDetail = auctionDetail;
  }

  public static View.OnClickListener create(MoreWindowView moreWindowView, AuctionDetailVo auctionDetail) {
    return new MoreWindowClickListener(moreWindowView, auctionDetail);
  }

  private static View.OnClickListener createCopy(MoreWindowView moreWindowView, AuctionDetailVo auctionDetail) {
    return new MoreWindowClickListener(moreWindowView, auctionDetail);
  }

  @java.lang.Override
  public void onClick(android.view.View view) {
    moreWindowView.openPreExhibitList(auctionDetail, view);
  }
}
