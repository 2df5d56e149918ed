/*
 * Passes a thumb-up result to AuctionBidPresenter.handleThumbUp, so a subscription's success value
 * reaches the presenter's package-private handler.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.ThumbUpResponse;

final class ThumbUpConsumer implements SuccessCallback {
   private final AuctionBidPresenter presenter;

   private ThumbUpConsumer(AuctionBidPresenter presenter) {
      this.presenter = presenter;
   }

   public static SuccessCallback create(AuctionBidPresenter presenter) {
      return new ThumbUpConsumer(presenter);
   }

   private static SuccessCallback wrap(AuctionBidPresenter presenter) {
      return new ThumbUpConsumer(presenter);
   }

   @Override
   public void onSuccess(Object value) {
      // Any value other than a ThumbUpResponse makes this cast throw ClassCastException.
      this.presenter.handleThumbUp((ThumbUpResponse)value);
   }
}
