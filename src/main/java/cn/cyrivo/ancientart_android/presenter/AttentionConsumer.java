/*
 * Adapts a success callback to AuctionBidPresenter. The value a subscription emits is cast to
 * AttentionResponse and handed to handleAttention, so that handler can stay package-private.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.AttentionResponse;

final class AttentionConsumer implements SuccessCallback {
   private final AuctionBidPresenter presenter;

   private AttentionConsumer(AuctionBidPresenter presenter) {
      this.presenter = presenter;
   }

   public static SuccessCallback create(AuctionBidPresenter presenter) {
      return new AttentionConsumer(presenter);
   }

   private static SuccessCallback wrap(AuctionBidPresenter presenter) {
      return new AttentionConsumer(presenter);
   }

   @Override
   public void onSuccess(Object value) {
      // The cast throws ClassCastException if the stream emits anything other than an
      // AttentionResponse.
      this.presenter.handleAttention((AttentionResponse)value);
   }
}
