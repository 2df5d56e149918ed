/*
 * Delivers the list from AttentionPresenter.loadAttentions to the presenter's showList, after
 * CollectionExtractor has mapped the response.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;

import java.util.List;

final class AttentionListConsumer implements SuccessCallback {
   private final AttentionPresenter presenter;

   private AttentionListConsumer(AttentionPresenter presenter) {
      this.presenter = presenter;
   }

   public static SuccessCallback create(AttentionPresenter presenter) {
      return new AttentionListConsumer(presenter);
   }

   private static SuccessCallback wrap(AttentionPresenter presenter) {
      return new AttentionListConsumer(presenter);
   }

   @Override
   public void onSuccess(Object value) {
      // This is a raw List cast, so element types are not checked here; a wrong element type only
      // shows up where the view reads the list.
      this.presenter.showList((List)value);
   }
}
