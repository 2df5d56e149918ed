/*
 * Relays a successful agent-detail result to OrderPresenter2: the factory wraps one presenter, and
 * onSuccess passes the emitted value to showAgentDetail as a RecommendAgentDetailVo.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.RecommendAgentDetailVo;

final class AgentDetailCallback2 implements SuccessCallback{

    private final OrderPresenter2 presenter;

    private AgentDetailCallback2(OrderPresenter2 presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(OrderPresenter2 presenter) {
        return new AgentDetailCallback2(presenter);
    }

    @Override
    public void onSuccess(Object o) {
        // A value of any other type makes this cast throw ClassCastException.
        presenter.showAgentDetail((RecommendAgentDetailVo) o);
    }

}
