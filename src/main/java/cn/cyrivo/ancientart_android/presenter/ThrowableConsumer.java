/*
 * Shared, stateless error action that casts each error to Throwable and passes it to the static
 * AuctionBidPresenter.logEntrustError; it holds no presenter.
 */
package cn.cyrivo.ancientart_android.presenter;

import rx.functions.Action1;

final class ThrowableConsumer implements Action1 {
   private static final ThrowableConsumer INSTANCE = new ThrowableConsumer();

   private ThrowableConsumer() {
   }

   public static Action1 instance() {
      return INSTANCE;
   }

   @Override
   public void call(Object error) {
      AuctionBidPresenter.logEntrustError((Throwable)error);
   }
}
