/*
 * Routes the result of AttentionPresenter.toggleAttention back to onAttentionChanged. That handler
 * ignores the response body and only tells the view an item was removed.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.AttentionResponse;

final class AttentionResultConsumer implements SuccessCallback {
   private final AttentionPresenter presenter;

   private AttentionResultConsumer(AttentionPresenter presenter) {
      this.presenter = presenter;
   }

   public static SuccessCallback create(AttentionPresenter presenter) {
      return new AttentionResultConsumer(presenter);
   }

   private static SuccessCallback wrap(AttentionPresenter presenter) {
      return new AttentionResultConsumer(presenter);
   }

   @Override
   public void onSuccess(Object value) {
      // The cast throws ClassCastException for any value that is not an AttentionResponse.
      this.presenter.onAttentionChanged((AttentionResponse)value);
   }
}
