/*
 * Routes the result of MemberBalancePresenter.submitWithdraw to onWithdraw, which passes the
 * RestResponse to the view's onRestError. Each instance is bound to the presenter given to create.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.api.RestResponse;
import cn.cyrivo.ancientart_android.base.SuccessCallback;

final class WithdrawResultConsumer implements SuccessCallback {
   private final MemberBalancePresenter presenter;

   private WithdrawResultConsumer(MemberBalancePresenter presenter) {
      this.presenter = presenter;
   }

   public static SuccessCallback create(MemberBalancePresenter presenter) {
      return new WithdrawResultConsumer(presenter);
   }

   private static SuccessCallback wrap(MemberBalancePresenter presenter) {
      return new WithdrawResultConsumer(presenter);
   }

   @Override
   public void onSuccess(Object value) {
      // The value must be a RestResponse; any other type makes this cast throw ClassCastException.
      this.presenter.onWithdraw((RestResponse)value);
   }
}
