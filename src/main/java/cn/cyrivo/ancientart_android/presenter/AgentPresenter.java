/*
 * Drives the order, payment and agent screens of a bill view. Callers first store the order
 * number, pay type, agent id and agent code through the setters, and the load and submit methods
 * read those fields when they build their API requests. Each request is registered with
 * addSubscription, and its success result goes to a matching view method. Several requests add a
 * doOnError step that reports the failure to the view. Loading the agent detail also caches the
 * agent's phone in the app's user info store.
 */
package cn.cyrivo.ancientart_android.presenter;

import android.text.TextUtils;

import cn.cyrivo.ancientart_android.api.RestResponse;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.global.AncientArtApplication;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.manager.ApiManager;
import cn.cyrivo.ancientart_android.manager.MemberManager;
import cn.cyrivo.ancientart_android.model.BilInforResponse;
import cn.cyrivo.ancientart_android.model.IsVerifiedResponse;
import cn.cyrivo.ancientart_android.model.MyRedPageResponse;
import cn.cyrivo.ancientart_android.model.OrderInforResponse;
import cn.cyrivo.ancientart_android.model.OrderNoticationResponse;
import cn.cyrivo.ancientart_android.model.PayRecordConfirmResponse;
import cn.cyrivo.ancientart_android.model.RecommendAgentDetailResponse;
import cn.cyrivo.ancientart_android.model.RecommendAgentDetailVo;
import cn.cyrivo.ancientart_android.model.VerifiedResponse;
import cn.cyrivo.ancientart_android.view.MemberView;
import com.evlador.library.callback.ApiException;

public class AgentPresenter extends BasePresenter<MemberView.BillView> {
    private String extra;
    /**
     * Fallback number returned by getPhone and callAgentPhone until loadAgentDetail succeeds and
     * overwrites it.
     */
    private String phone = "4000000000";
    /**
     * Empty until setOrderNo is called; the red page, order info, bill, address and verify
     * requests all read it.
     */
    private String orderNo = "";
    /**
     * loadAgentDetail sends whatever value is here, -1 included, so setAgentId must be called
     * first to query a real agent.
     */
    private long agentId = -1;
    private String payType = "";
    private String agentCode = "";

    public AgentPresenter(MemberView.BillView billView) {
        super(billView);
    }

    //查询推荐代理人详情
    public void loadAgentDetail() {
        // Passes 0 as the member id and maps the response to its inner detail object. A failed
        // request never reaches saveAgentPhone, so phone keeps its previous value.
        addSubscription(ApiManager.getInstance().getRecommendAgentDetail(agentId, 0L)
                .map(AgentPresenter::extractAgentDetail)
                .subscribe(createSilentSubscriber(this::saveAgentPhone))
        );
    }

    private static RecommendAgentDetailVo extractAgentDetail(RecommendAgentDetailResponse responses) {
        return responses.getRecommendAgentDetailVo();
    }

    private void saveAgentPhone(RecommendAgentDetailVo detailVo){
        // Updates both the in-memory phone and the persisted agent phone, so later screens read
        // the same number from UserInfoXML.
        phone = detailVo.getMobile();
        UserInfoXML.getInstance(AncientArtApplication.getInstance()).setAgentPhone(phone);
    }

    /**
     * 关联代理人
     *
     * @param memberId
     * @param conditionId
     * @param conditionValue
     */
    public void submitAgentCode(String memberId, String conditionId, String conditionValue) {
        // doOnError only runs a side effect here; the error still continues on to the subscriber
        // built by createSubscriber.
        addSubscription(MemberManager.getInstance().bindAccount(memberId, conditionId, conditionValue)
                .doOnError(this::handleSubmitError)
                .subscribe(createSubscriber(this::showRestResult))
        );
    }

    final void handleSubmitError(Throwable throwable) {
        view.showSuccess(((ApiException) throwable).message);
    }

    private void showRestResult(RestResponse response) {
        view.onRestResult(response);
    }

    /**
     * 加载用户可使用的现金券
     */
    public void loadRedPages() {
        // Queries red pages for the stored order number; on error the view is only told that
        // loading is complete.
        addSubscription(MemberManager.getInstance().getMyRedPage(orderNo)
                .doOnError(this::handleLoadError)
                .subscribe(createSubscriber(this::showRedPages))
        );
    }

    private void handleLoadError(Throwable throwable) {
        view.onComplete();
    }

    private void showRedPages(MyRedPageResponse response) {
        view.showMyRedPages(response);
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setAgentId(long agentId) {
        this.agentId = agentId;
    }

    /**
     * 查询订单支付详情
     */
    public void loadOrderInfo() {
        // Both the order number and the pay type come from the setters, so a pay type that was
        // never set is sent as an empty string.
        addSubscription(ApiManager.getInstance().getOrderInfo(orderNo,payType)
                .subscribe(createSubscriber(this::showOrderInfo))
        );
    }

    private void showOrderInfo(OrderInforResponse response) {
        view.showOrderInfo(response);
    }

    public void loadOrderNotice() {
        // The notification lookup is keyed by the stored agent code, which stays empty until
        // setAgentCode is called.
        addSubscription(ApiManager.getInstance().getOrderNotification(agentCode)
                .subscribe(createSubscriber(this::showOrderNotice))
        );
    }

    private void showOrderNotice(OrderNoticationResponse response) {
        view.showOrderNotice(response);
    }

    /**
     * 设置支付方式
     *
     * @param payType
     */
    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayType() {
        return payType;
    }

    //直接调用视图接口层的回调出去打电话
    public void callAgentPhone(){
        // Passes the current phone value to the view's showFailure callback; that value is the
        // default until loadAgentDetail succeeds.
        view.showFailure(phone);
    }

    public String getPhone() {
        return phone;
    }

    public String getAgentCode() {
        return agentCode;
    }

    public void setAgentCode(String agentCode) {
        this.agentCode = agentCode;
    }

    /**
     * 提交订单
     *
     * @param memberId
     * @param deliveryType
     * @param memberAddressId
     * @param redPageNo
     * @param memo
     */
    public void submitOrder(String memberId, String deliveryType, String memberAddressId,
                            String redPageNo, String memo) {
        // Delivery type "1" needs an address. With deliveryType "1" and memberAddressId null or
        // "", the view gets ApiException 1004 and no request is made. With deliveryType "2" and an
        // empty address, the request still goes out.
        if ("1".equals(deliveryType) && TextUtils.isEmpty(memberAddressId)) {
            view.showError(new ApiException(1004, "请选择收货地址"));
            return;
        }

        // The bill request combines the stored order number with the caller's member, red page,
        // address, delivery type and memo values; failures reach the view as warnings.
        addSubscription(ApiManager.getInstance().getBillInfo(memberId,orderNo,redPageNo,
                memberAddressId,deliveryType,memo)
                .doOnError(this::handleOrderError)
                .subscribe(createSubscriber(this::showBillInfo))
        );
    }

    private void handleOrderError(Throwable throwable) {
        view.onWarning((ApiException) throwable);
    }

    private void showBillInfo(BilInforResponse response) {
        view.showBillInfo(response);
    }


    /**
     * 处理支付记录
     *
     * @param payRecordId
     */
    public void loadPayRecord(String payRecordId) {
        // Confirms the pay record with a fixed first argument of 2, then maps the response to its
        // pay detail string so the view receives plain text.
        addSubscription(ApiManager.getInstance().confirmPayRecord(2, payRecordId)
                .map(AgentPresenter::extractPayDetail)
                .doOnError(this::handlePayError)
                .subscribe(createSubscriber(this::showMessage))
        );
    }

    private static String extractPayDetail(PayRecordConfirmResponse response) {
        return response.getPayDetail();
    }

    private void handlePayError(Throwable throwable) {
        view.onError((ApiException) throwable);
    }

    private void showMessage(String message) {
        view.showMessage(message);
    }

    /**
     * 验证地址接口
     *
     * @param type
     * @param address
     */
    public void updateAddress(String type, String address) {
        // Sends the stored order number with the given type and address; failures go to onFailure,
        // the same view method that loadVerifyStatus uses.
        addSubscription(ApiManager.getInstance().checkVerified(orderNo, type, address)
                .doOnError(this::handleUpdateError)
                .subscribe(createSubscriber(this::showVerified))
        );
    }

    private void handleUpdateError(Throwable throwable) {
        view.onFailure((ApiException) throwable);
    }

    private void showVerified(IsVerifiedResponse response) {
        view.showIsVerified(response);
    }


    /**
     * 加载认证状态
     */
    public void loadVerifyStatus() {
        // The verification status is looked up by the stored order number alone.
        addSubscription(ApiManager.getInstance().getVerifiedStatus(orderNo)
                .doOnError(this::handleVerifyError)
                .subscribe(createSubscriber(this::showVerifyResult))
        );
    }

    private void handleVerifyError(Throwable throwable) {
        view.onFailure((ApiException) throwable);
    }

    private void showVerifyResult(VerifiedResponse response) {
        view.showVerified(response);
    }
}
