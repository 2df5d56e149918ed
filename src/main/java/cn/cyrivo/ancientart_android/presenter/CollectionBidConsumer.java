/*
 * Returns the result of BidPresenter.loadCollectionBids to onCollectionBids, which shows it on the
 * view through showCollectionBid.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.CollectionBidResonse;

final class CollectionBidConsumer implements SuccessCallback {
   private final BidPresenter presenter;

   private CollectionBidConsumer(BidPresenter presenter) {
      this.presenter = presenter;
   }

   public static SuccessCallback create(BidPresenter presenter) {
      return new CollectionBidConsumer(presenter);
   }

   private static SuccessCallback wrap(BidPresenter presenter) {
      return new CollectionBidConsumer(presenter);
   }

   @Override
   public void onSuccess(Object value) {
      // The value must be a CollectionBidResonse; any other type makes this cast throw
      // ClassCastException.
      this.presenter.onCollectionBids((CollectionBidResonse)value);
   }
}
