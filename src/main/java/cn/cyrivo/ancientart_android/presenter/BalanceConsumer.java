/*
 * Passes the member balance fetched by MemberBalancePresenter.loadMemberBalance to
 * onMemberBalance. Each instance is bound to the presenter given to create.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.MemberBalanceResponse;

final class BalanceConsumer implements SuccessCallback {
   private final MemberBalancePresenter presenter;

   private BalanceConsumer(MemberBalancePresenter presenter) {
      this.presenter = presenter;
   }

   public static SuccessCallback create(MemberBalancePresenter presenter) {
      return new BalanceConsumer(presenter);
   }

   private static SuccessCallback wrap(MemberBalancePresenter presenter) {
      return new BalanceConsumer(presenter);
   }

   @Override
   public void onSuccess(Object value) {
      // The emitted value must be a MemberBalanceResponse; any other type makes this cast throw
      // ClassCastException.
      this.presenter.onMemberBalance((MemberBalanceResponse)value);
   }
}
