/*
 * Adapts RegisterPresenter.onAgentLookupSuccess to the raw SuccessCallback type, so it can be
 * passed wherever a SuccessCallback is accepted.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.RecommendAgentVo;

/**
 * 推广人数据处理方法的成功回调 {@link SuccessCallback#onSuccess} 的方法引用替代
 *
 * @see RegisterPresenter#onAgentLookupSuccess
 */
final class RecommendAgentAction implements SuccessCallback{

    private final RegisterPresenter target;

    private RecommendAgentAction(RegisterPresenter target) {
        this.target = target;
    }

    public static SuccessCallback create(RegisterPresenter target) {
        return new RecommendAgentAction(target);
    }

    @Override
    public void onSuccess(Object o) {
        // The value must be a RecommendAgentVo; anything else makes the cast throw
        // ClassCastException.
        target.onAgentLookupSuccess((RecommendAgentVo)o);
    }
}
