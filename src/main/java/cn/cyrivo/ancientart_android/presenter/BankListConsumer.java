/*
 * Feeds the bank list fetched by BankCardBindPresenter.loadBankList to onBankList, which passes it
 * to the view so the user can pick a bank.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.BankListResponse;

final class BankListConsumer implements SuccessCallback {
   private final BankCardBindPresenter presenter;

   private BankListConsumer(BankCardBindPresenter presenter) {
      this.presenter = presenter;
   }

   public static SuccessCallback create(BankCardBindPresenter presenter) {
      return new BankListConsumer(presenter);
   }

   private static SuccessCallback wrap(BankCardBindPresenter presenter) {
      return new BankListConsumer(presenter);
   }

   @Override
   public void onSuccess(Object value) {
      // Throws ClassCastException if the value is not a BankListResponse.
      this.presenter.onBankList((BankListResponse)value);
   }
}
