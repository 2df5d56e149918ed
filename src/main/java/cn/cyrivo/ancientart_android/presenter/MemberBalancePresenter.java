/*
 * Fetches a member's balance and submits two requests for a balance view. Each public method
 * starts an ApiManager call, registers it with addSubscription, and pairs it with a success
 * callback that calls a package-private handler. The balance reaches showBalance and the recharge
 * result reaches the view's onRestResult. The withdraw result also arrives through the success
 * path, but it reaches onRestError.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.api.RestResponse;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.manager.ApiManager;
import cn.cyrivo.ancientart_android.model.MemberBalanceResponse;
import cn.cyrivo.ancientart_android.view.MemberView;

public class MemberBalancePresenter extends BasePresenter<MemberView.BalanceView> {
   public MemberBalancePresenter(MemberView.BalanceView view) {
      super(view);
   }

   void onMemberBalance(MemberBalanceResponse response) {
      this.view.showBalance(response);
   }

   void onRecharge(RestResponse response) {
      ((MemberView.BalanceView)this.view).onRestResult(response);
   }

   void onWithdraw(RestResponse response) {
      ((MemberView.BalanceView)this.view).onRestError(response);
   }

   public void loadMemberBalance(String memberId) {
      this.addSubscription(ApiManager.getInstance().getMemberBalance(memberId).subscribe(this.createSubscriber(BalanceConsumer.create(this))));
   }

   public void submitRecharge(String first, String second, String third) {
      this.addSubscription(ApiManager.getInstance().fetchRestByTriple(first, second, third).subscribe(this.createSubscriber(RechargeResultConsumer.create(this))));
   }

   public void submitWithdraw(String first, String second, String third) {
      // Uses fetchRestByTripleAlt rather than the fetchRestByTriple call in submitRecharge.
      this.addSubscription(ApiManager.getInstance().fetchRestByTripleAlt(first, second, third).subscribe(this.createSubscriber(WithdrawResultConsumer.create(this))));
   }
}
