/*
 * Shared, stateless error action that casts each error to Throwable and passes it to the static
 * AuctionBidPresenter.showEntrustError; it holds no presenter instance.
 */
package cn.cyrivo.ancientart_android.presenter;

import rx.functions.Action1;

final class ErrorLogConsumer implements Action1 {
   private static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

   private ErrorLogConsumer() {
   }

   public static Action1 instance() {
      return INSTANCE;
   }

   @Override
   public void call(Object error) {
      AuctionBidPresenter.showEntrustError((Throwable)error);
   }
}
