package cn.cyrivo.ancientart_android.ui.auction;

import android.view.View;

import cn.cyrivo.ancientart_android.model.AuctionDetailVo;

import rx.functions.Action1;

/**
 * Binds a view and its detail object when created. Each emitted value shows the price popup for
 * them, kept as the activity's priceTip.
 */
final class AuctionDetailUpdater implements Action1 {
  private final SpecialPerformanceActivity activity;

  private final View view;

  private final AuctionDetailVo vo;

  private AuctionDetailUpdater(SpecialPerformanceActivity activity, View view, AuctionDetailVo vo) {
    this.activity = activity;
    this.view = view;
    this.vo = vo;
  }

  public static Action1 of(SpecialPerformanceActivity activity, View view, AuctionDetailVo vo) {
    return new AuctionDetailUpdater(activity, view, vo);
  }

  private static Action1 create(SpecialPerformanceActivity activity, View view, AuctionDetailVo vo) {
    return new AuctionDetailUpdater(activity, view, vo);
  }

  @Override
  public void call(Object p0) {
    // The view and vo were fixed at construction.
    activity.priceTip = AuctionDetailPopup.show(view, activity.displayStyle, vo);
  }
}
