/*
 * Single shared raw Func1 that maps a RegisterRecommendAgentResponse to its recommend-agent value
 * for use in an Rx map step.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.model.RegisterRecommendAgentResponse;

import rx.functions.Func1;

final class RecommendAgentMapper implements Func1 {
    private final static RecommendAgentMapper INSTANCE = new RecommendAgentMapper();

    private RecommendAgentMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        // An input of any other type fails here with ClassCastException.
        return ((RegisterRecommendAgentResponse) o).getRecommendAgentVo();
    }
}
