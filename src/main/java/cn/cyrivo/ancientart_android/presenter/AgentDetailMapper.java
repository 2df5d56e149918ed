package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.model.RecommendAgentDetailResponse;

import rx.functions.Func1;

final class AgentDetailMapper implements Func1 {
    private static final AgentDetailMapper INSTANCE = new AgentDetailMapper();

    private AgentDetailMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return AccountPresenter.extractAgentDetail((RecommendAgentDetailResponse) obj);
    }
}
