/*
 * Routes the result of MemberBalancePresenter.submitRecharge to onRecharge, which hands the
 * RestResponse to the view's onRestResult. Each instance is tied to the presenter passed to
 * create.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.api.RestResponse;
import cn.cyrivo.ancientart_android.base.SuccessCallback;

final class RechargeResultConsumer implements SuccessCallback {
   private final MemberBalancePresenter presenter;

   private RechargeResultConsumer(MemberBalancePresenter presenter) {
      this.presenter = presenter;
   }

   public static SuccessCallback create(MemberBalancePresenter presenter) {
      return new RechargeResultConsumer(presenter);
   }

   private static SuccessCallback wrap(MemberBalancePresenter presenter) {
      return new RechargeResultConsumer(presenter);
   }

   @Override
   public void onSuccess(Object value) {
      // The value must be a RestResponse; any other type makes this cast throw ClassCastException.
      this.presenter.onRecharge((RestResponse)value);
   }
}
