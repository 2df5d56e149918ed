/*
 * Returns the result of BidPresenter.submitRequest to onRequestResult, which hands the
 * RestResponse to the view's onRestResult. Each instance stays bound to the presenter given to
 * create.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.api.RestResponse;
import cn.cyrivo.ancientart_android.base.SuccessCallback;

final class RequestResultConsumer implements SuccessCallback {
   private final BidPresenter presenter;

   private RequestResultConsumer(BidPresenter presenter) {
      this.presenter = presenter;
   }

   public static SuccessCallback create(BidPresenter presenter) {
      return new RequestResultConsumer(presenter);
   }

   private static SuccessCallback wrap(BidPresenter presenter) {
      return new RequestResultConsumer(presenter);
   }

   @Override
   public void onSuccess(Object value) {
      // The value must be a RestResponse, or the cast throws ClassCastException.
      this.presenter.onRequestResult((RestResponse)value);
   }
}
