package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.model.RecommendAgentDetailResponse;

import rx.functions.Func1;

/**
 * Maps the agent detail response to its VO.
 */
final class AgentDetailMapper implements Func1 {
    /**
     * The mapper holds no state, so one shared instance serves every request.
     */
    private static final AgentDetailMapper INSTANCE = new AgentDetailMapper();

    private AgentDetailMapper() {}

    public static Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object) {
        // The input must be a RecommendAgentDetailResponse, and the result is its VO.
        return UserPresenter.extractAgentDetailVo((RecommendAgentDetailResponse) object);
    }
}
