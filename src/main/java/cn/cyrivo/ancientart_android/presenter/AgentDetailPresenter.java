/*
 * Loads one recommended agent's detail from the API and hands the response to the attached detail
 * view, with the request registered in the base presenter through addSubscription.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.manager.ApiManager;
import cn.cyrivo.ancientart_android.model.RecommendAgentDetailResponse;
import cn.cyrivo.ancientart_android.view.MemberView;

public class AgentDetailPresenter extends BasePresenter<MemberView.AgentDetailView> {

    public AgentDetailPresenter(MemberView.AgentDetailView agentDetailView) {
        super(agentDetailView);
    }

    private long agentId;

    /*
     * 加载推荐代理人详情
     */
    public void loadAgentDetail(long memberId, long agentId) {
        // The API call takes the agent id first and the member id second, the reverse of this
        // method's parameter order.
        addSubscription(ApiManager.getInstance().getRecommendAgentDetail(agentId, memberId)
                .subscribe(createSubscriber(this::showAgentDetail)));
    }

    private void showAgentDetail(RecommendAgentDetailResponse response) {
        view.showAgentDetail(response);
    }

}
