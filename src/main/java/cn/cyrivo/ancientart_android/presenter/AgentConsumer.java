/*
 * Adapts SuccessCallback for UserPresenter.loadAgentDetail, handing the mapped success value to
 * applyAgentDetail, which stores the agent's mobile number.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.RecommendAgentDetailVo;

final class AgentConsumer implements SuccessCallback {
    private final UserPresenter presenter;

    private AgentConsumer(UserPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(UserPresenter presenter) {
        return new AgentConsumer(presenter);
    }

    @Override
    public void onSuccess(Object object) {
        // The cast requires AgentDetailMapper to produce a RecommendAgentDetailVo; any other type
        // throws ClassCastException.
        presenter.applyAgentDetail((RecommendAgentDetailVo) object);
    }

}
