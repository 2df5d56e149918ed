/*
 * Loads bid data for a member view and submits one request. Each public method starts an
 * ApiManager call, registers it with addSubscription, and pairs it with a success callback. That
 * callback returns the result to the matching package-private handler, which forwards it unchanged
 * to the view: collection bids to showCollectionBid, the member's bid list to showMyBidList, and
 * the request result to onRestResult.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.api.RestResponse;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.manager.ApiManager;
import cn.cyrivo.ancientart_android.model.CollectionBidResonse;
import cn.cyrivo.ancientart_android.model.MyBidListResponse;
import cn.cyrivo.ancientart_android.view.MemberView;

public class BidPresenter extends BasePresenter<MemberView.BidView> {
   public BidPresenter(MemberView.BidView view) {
      super(view);
   }

   void onCollectionBids(CollectionBidResonse resonse) {
      this.view.showCollectionBid(resonse);
   }

   void onMyBidList(MyBidListResponse response) {
      this.view.showMyBidList(response);
   }

   void onRequestResult(RestResponse response) {
      ((MemberView.BidView)this.view).onRestResult(response);
   }

   /**
    * The arguments go to getCollectionBid in the same order, with start and count passed as longs.
    */
   public void loadCollectionBids(String first, String second, long start, long count) {
      this.addSubscription(ApiManager.getInstance().getCollectionBid(first, second, start, count).subscribe(this.createSubscriber(CollectionBidConsumer.create(this))));
   }

   public void loadMyBidList(long first, long second, long third) {
      this.addSubscription(ApiManager.getInstance().getMyBidList(first, second, third).subscribe(this.createSubscriber(MyBidListConsumer.create(this))));
   }

   public void submitRequest(String first, String second, String third) {
      this.addSubscription(ApiManager.getInstance().updateRestTriple(first, second, third).subscribe(this.createSubscriber(RequestResultConsumer.create(this))));
   }
}
