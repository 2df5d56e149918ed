/*
 * Error action that BankCardBindPresenter.submitBind attaches with doOnError. It runs as the error
 * passes through the stream and forwards it to onBindError.
 */
package cn.cyrivo.ancientart_android.presenter;

import rx.functions.Action1;

final class BindErrorConsumer implements Action1 {
   private final BankCardBindPresenter presenter;

   private BindErrorConsumer(BankCardBindPresenter presenter) {
      this.presenter = presenter;
   }

   public static Action1 create(BankCardBindPresenter presenter) {
      return new BindErrorConsumer(presenter);
   }

   private static Action1 wrap(BankCardBindPresenter presenter) {
      return new BindErrorConsumer(presenter);
   }

   @Override
   public void call(Object error) {
      // A non-Throwable value makes this cast fail.
      this.presenter.onBindError((Throwable)error);
   }
}
