/*
 * Carries a bid detail result to AuctionBidPresenter.handleBidDetail. This lets the presenter
 * subscribe with a success callback while its handler stays package-private.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.BidDetailResponse;

final class BidDetailConsumer implements SuccessCallback {
   private final AuctionBidPresenter presenter;

   private BidDetailConsumer(AuctionBidPresenter presenter) {
      this.presenter = presenter;
   }

   public static SuccessCallback create(AuctionBidPresenter presenter) {
      return new BidDetailConsumer(presenter);
   }

   private static SuccessCallback wrap(AuctionBidPresenter presenter) {
      return new BidDetailConsumer(presenter);
   }

   @Override
   public void onSuccess(Object value) {
      // Any value other than a BidDetailResponse makes this cast throw ClassCastException.
      this.presenter.handleBidDetail((BidDetailResponse)value);
   }
}
