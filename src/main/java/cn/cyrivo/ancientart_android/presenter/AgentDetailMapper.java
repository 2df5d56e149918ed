/*
 * Stateless RxJava Func1 that AccountPresenter.loadAgentDetail places in its map step, so the
 * subscriber receives the RecommendAgentDetailVo rather than the whole response.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.model.RecommendAgentDetailResponse;

import rx.functions.Func1;

/**
 * Maps the agent detail response to its VO.
 */
final class AgentDetailMapper implements Func1 {
    /**
     * A single shared instance is enough because call keeps no state between items.
     */
    private static final AgentDetailMapper INSTANCE = new AgentDetailMapper();

    private AgentDetailMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    public static Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return AccountPresenter.extractAgentDetail((RecommendAgentDetailResponse) obj);
    }
}
