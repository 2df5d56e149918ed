/*
 * Stateless mapping function that AttentionPresenter.loadAttentions uses to turn each
 * AttentionListResponse into its collection list. Because it has no fields, one shared instance
 * serves every call.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.model.AttentionListResponse;

import rx.functions.Func1;

final class CollectionExtractor implements Func1 {
   private static final CollectionExtractor INSTANCE = new CollectionExtractor();

   private CollectionExtractor() {
   }

   public static Func1 instance() {
      return INSTANCE;
   }

   @Override
   public Object call(Object response) {
      return AttentionPresenter.extractCollections((AttentionListResponse)response);
   }
}
