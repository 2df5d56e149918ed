/*
 * Lets a subscription deliver a bid preview straight to AuctionBidPresenter.handleBidPreview. Each
 * instance is bound to the one presenter given to create.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.BidPreviewResponse;

final class BidPreviewConsumer implements SuccessCallback {
   private final AuctionBidPresenter presenter;

   private BidPreviewConsumer(AuctionBidPresenter presenter) {
      this.presenter = presenter;
   }

   public static SuccessCallback create(AuctionBidPresenter presenter) {
      return new BidPreviewConsumer(presenter);
   }

   private static SuccessCallback wrap(AuctionBidPresenter presenter) {
      return new BidPreviewConsumer(presenter);
   }

   @Override
   public void onSuccess(Object value) {
      // The cast requires a BidPreviewResponse and throws ClassCastException otherwise.
      this.presenter.handleBidPreview((BidPreviewResponse)value);
   }
}
