/*
 * Delivers a recommended agent to MobileRegisterPresenter.saveRecommendAgent. This lets the
 * registration presenter subscribe with a success callback while keeping that handler
 * package-private.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.RecommendAgentVo;

final class RecommendAgentConsumer implements SuccessCallback {
   private final MobileRegisterPresenter presenter;

   private RecommendAgentConsumer(MobileRegisterPresenter presenter) {
      this.presenter = presenter;
   }

   public static SuccessCallback create(MobileRegisterPresenter presenter) {
      return new RecommendAgentConsumer(presenter);
   }

   private static SuccessCallback wrap(MobileRegisterPresenter presenter) {
      return new RecommendAgentConsumer(presenter);
   }

   @Override
   public void onSuccess(Object value) {
      // Throws ClassCastException unless the emitted value is a RecommendAgentVo.
      this.presenter.saveRecommendAgent((RecommendAgentVo)value);
   }
}
