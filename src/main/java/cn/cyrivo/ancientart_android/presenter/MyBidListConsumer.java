/*
 * Passes the member's bid list from BidPresenter.loadMyBidList to onMyBidList, which shows it
 * through the view's showMyBidList.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.MyBidListResponse;

final class MyBidListConsumer implements SuccessCallback {
   private final BidPresenter presenter;

   private MyBidListConsumer(BidPresenter presenter) {
      this.presenter = presenter;
   }

   public static SuccessCallback create(BidPresenter presenter) {
      return new MyBidListConsumer(presenter);
   }

   private static SuccessCallback wrap(BidPresenter presenter) {
      return new MyBidListConsumer(presenter);
   }

   @Override
   public void onSuccess(Object value) {
      // The value must be a MyBidListResponse, or this cast throws ClassCastException.
      this.presenter.onMyBidList((MyBidListResponse)value);
   }
}
