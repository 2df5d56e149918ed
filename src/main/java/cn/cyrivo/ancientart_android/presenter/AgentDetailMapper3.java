/*
 * Stateless mapping step that turns a RecommendAgentDetailResponse into its RecommendAgentDetailVo
 * by delegating to OrderPresenter2.extractAgentDetail; getInstance hands one shared instance to
 * every caller.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.model.RecommendAgentDetailResponse;

import rx.functions.Func1;

final class AgentDetailMapper3 implements Func1 {

    private static final AgentDetailMapper3 INSTANCE = new AgentDetailMapper3();

    private AgentDetailMapper3() {
        // avoid outside instantiation
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        // A value of another type makes the cast throw ClassCastException.
        return OrderPresenter2.extractAgentDetail((RecommendAgentDetailResponse) o);
    }

}
