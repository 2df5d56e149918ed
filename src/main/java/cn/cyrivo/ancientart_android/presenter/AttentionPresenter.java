/*
 * Drives a collection view's list of followed items for one user. loadAttentions requests a page,
 * maps the response to its collection list through CollectionExtractor, and hands the list via
 * AttentionListConsumer to showList. toggleAttention sends one collection id and, through
 * AttentionResultConsumer, tells the view an item was removed. setUserId must run first, because
 * both requests read userId.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.manager.AttentionManager;
import cn.cyrivo.ancientart_android.model.AttentionListResponse;
import cn.cyrivo.ancientart_android.model.AttentionResponse;
import cn.cyrivo.ancientart_android.view.CollectionView;

import java.util.List;

public class AttentionPresenter extends BasePresenter<CollectionView> {
   /**
    * Sent unchanged as the type argument of every list request.
    */
   private final String attentionType = "6";
   private String userId;

   public AttentionPresenter(CollectionView view) {
      super(view);
   }

   static List extractCollections(AttentionListResponse response) {
      return response.getCollectionVOs();
   }

   public void loadAttentions(String page) {
      this.addSubscription(AttentionManager.getInstance().getAttentionList(this.userId, page, this.attentionType).map(CollectionExtractor.instance()).subscribe(this.createSubscriber(AttentionListConsumer.create(this))));
   }

   void onAttentionChanged(AttentionResponse response) {
      this.view.onItemRemoved();
   }

   void showList(List list) {
      ((CollectionView)this.view).showConcerns(list);
   }

   public void setUserId(String userId) {
      this.userId = userId;
   }

   public void toggleAttention(long collectionId) {
      this.addSubscription(AttentionManager.getInstance().getAttention(this.userId, Long.toString(collectionId)).subscribe(this.createSubscriber(AttentionResultConsumer.create(this))));
   }
}
