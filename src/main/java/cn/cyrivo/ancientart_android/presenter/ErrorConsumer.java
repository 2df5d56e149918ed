/*
 * Error action bound to one AuctionBidPresenter. Each error it receives is cast to Throwable and
 * shown through the presenter's showBidError.
 */
package cn.cyrivo.ancientart_android.presenter;

import rx.functions.Action1;

final class ErrorConsumer implements Action1 {
   private final AuctionBidPresenter presenter;

   private ErrorConsumer(AuctionBidPresenter presenter) {
      this.presenter = presenter;
   }

   public static Action1 create(AuctionBidPresenter presenter) {
      return new ErrorConsumer(presenter);
   }

   private static Action1 wrap(AuctionBidPresenter presenter) {
      return new ErrorConsumer(presenter);
   }

   @Override
   public void call(Object error) {
      // A non-Throwable value makes this cast throw.
      this.presenter.showBidError((Throwable)error);
   }
}
