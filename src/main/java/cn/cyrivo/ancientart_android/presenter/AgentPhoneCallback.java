/*
 * SuccessCallback at the end of AccountPresenter.loadAgentDetail. It receives the mapped
 * RecommendAgentDetailVo and calls saveAgentPhone, which stores the agent's mobile number without
 * involving the view.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.RecommendAgentDetailVo;

final class AgentPhoneCallback implements SuccessCallback {
    private static final AgentPhoneCallback INSTANCE = new AgentPhoneCallback();

    private AgentPhoneCallback() {
    }

    public static SuccessCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onSuccess(Object obj) {
        AccountPresenter.saveAgentPhone((RecommendAgentDetailVo) obj);
    }
}
