/*
 * Delivers a collection entrust result to AuctionBidPresenter.handleEntrustResult. This lets the
 * presenter pass a success callback to createSubscriber while the handler itself stays
 * package-private.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.CollectionEntrustResponse;

final class CollectionEntrustConsumer implements SuccessCallback {
   private final AuctionBidPresenter presenter;

   private CollectionEntrustConsumer(AuctionBidPresenter presenter) {
      this.presenter = presenter;
   }

   public static SuccessCallback create(AuctionBidPresenter presenter) {
      return new CollectionEntrustConsumer(presenter);
   }

   private static SuccessCallback wrap(AuctionBidPresenter presenter) {
      return new CollectionEntrustConsumer(presenter);
   }

   @Override
   public void onSuccess(Object value) {
      // Throws ClassCastException unless the emitted value is a CollectionEntrustResponse.
      this.presenter.handleEntrustResult((CollectionEntrustResponse)value);
   }
}
