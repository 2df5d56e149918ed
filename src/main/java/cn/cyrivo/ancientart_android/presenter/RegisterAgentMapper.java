/*
 * Exposes RegisterPresenter.extractRecommendAgent as an untyped RxJava Func1 that casts its input
 * to RegisterRecommendAgentResponse.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.model.RegisterRecommendAgentResponse;

import rx.functions.Func1;

/**
 * 推荐人数据映射 {@link Func1#call} 的方法引用替代
 */
final class RegisterAgentMapper implements Func1{

    /**
     * The mapper holds no state, so one shared instance serves every caller.
     */
    private final static RegisterAgentMapper INSTANCE = new RegisterAgentMapper();

    private RegisterAgentMapper(){}

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return RegisterPresenter.extractRecommendAgent((RegisterRecommendAgentResponse)o);
    }
}
