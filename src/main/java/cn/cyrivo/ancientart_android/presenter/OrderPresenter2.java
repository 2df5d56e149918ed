/*
 * Backs an order detail screen: holds an order number, order type, agent id and remark set by the
 * caller, loads order and agent details, and confirms the order. The setters must run before the
 * loads, since loadOrderDetail sends orderNo and orderType and loadAgentDetail sends agentId as
 * they stand. The agent load maps the response to its detail object, then stores the agent's
 * mobile number in agentPhone and in UserInfoXML; callAgent later shows that number.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.global.AncientArtApplication;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.manager.ApiManager;
import cn.cyrivo.ancientart_android.model.OrderConfirmResponse;
import cn.cyrivo.ancientart_android.model.OrderDetailResponse;
import cn.cyrivo.ancientart_android.model.RecommendAgentDetailResponse;
import cn.cyrivo.ancientart_android.model.RecommendAgentDetailVo;
import cn.cyrivo.ancientart_android.view.MemberView.OrderDetailView;

public class OrderPresenter2 extends BasePresenter<OrderDetailView> {

    private String orderNo;
    private String orderType;
    /**
     * Stays 0 when setAgentId is never called.
     */
    private long agentId;
    /**
     * Preset value shown by callAgent until showAgentDetail replaces it with the agent's mobile
     * number.
     */
    private String agentPhone = "4000000000";
    private String remark;

    public OrderPresenter2(OrderDetailView view) {
        super(view);
    }

    public void loadOrderDetail() {
        addSubscription(ApiManager.getInstance()
                .getOrderDetail(orderNo, orderType)
                .doOnError(OrderDetailErrorHandler.create(this))
                .subscribe(createSubscriber(OrderDetailCallback.create(this))));
    }

    void handleOrderDetailError(Throwable throwable) {
        view.onOrderRefresh();
    }

    void showOrderDetail(OrderDetailResponse response) {
        view.showOrderDetail(response);
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void loadAgentDetail() {
        // AgentDetailMapper3 unwraps the response, so the callback receives only the
        // RecommendAgentDetailVo.
        addSubscription(ApiManager.getInstance()
                .getRecommendAgentDetail(agentId, 0l)
                .map(AgentDetailMapper3.getInstance())
                .subscribe(createSilentSubscriber(AgentDetailCallback2.create(this))));
    }

    static RecommendAgentDetailVo extractAgentDetail(RecommendAgentDetailResponse response) {
        return response.getRecommendAgentDetailVo();
    }

    void showAgentDetail(RecommendAgentDetailVo recommendAgentDetailVo) {
        // Whatever getMobile returns, null included, replaces the preset number and is also
        // written to UserInfoXML.
        agentPhone = recommendAgentDetailVo.getMobile();
        UserInfoXML.getInstance(AncientArtApplication.getInstance()).setAgentPhone(agentPhone);
    }

    public void setAgentId(long agentId) {
        this.agentId = agentId;
    }

    public void callAgent() {
        view.showMessage(agentPhone);
    }

    public void confirmOrder() {
        // Sends only orderType; orderNo and remark are not part of this request.
        addSubscription(ApiManager.getInstance()
                .confirmOrder(orderType)
                .doOnError(OrderLoadErrorAction.create(this))
                .subscribe(createSubscriber(OrderConfirmAction.create(this))));
    }

    void handleConfirmError(Throwable throwable) {
        view.onOrderFinish();
    }

    void showConfirmResult(OrderConfirmResponse confirmResponse) {
        view.showOrderConfirm(confirmResponse);
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }
}
