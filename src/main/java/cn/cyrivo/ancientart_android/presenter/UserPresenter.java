/*
 * Drives a message-detail view. Each public load or action method starts one request from
 * ApiManager, ApiRequestManager or MessageManager and registers it with addSubscription. It hands
 * the result to a small consumer class, which calls back a package-private show, apply or handle
 * method that forwards to the view. userInfo starts null and supplies the token for several
 * requests, so setUserInfo must run before them. The agent phone keeps a fixed default until
 * loadAgentDetail succeeds.
 */
package cn.cyrivo.ancientart_android.presenter;

import android.text.TextUtils;

import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.view.MessageView;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.manager.ApiManager;
import cn.cyrivo.ancientart_android.manager.ApiRequestManager;
import cn.cyrivo.ancientart_android.manager.MessageManager;
import cn.cyrivo.ancientart_android.model.ClickRedPackOneResponse;
import cn.cyrivo.ancientart_android.model.DeleteResponse;
import cn.cyrivo.ancientart_android.model.MemberBalanceResponse;
import cn.cyrivo.ancientart_android.model.NewAuctionDetailCheckData;
import cn.cyrivo.ancientart_android.model.NewAuctionDetailCheckResponse;
import cn.cyrivo.ancientart_android.model.OrderInforResponse;
import cn.cyrivo.ancientart_android.model.RMMsgListResponse;
import cn.cyrivo.ancientart_android.model.ReadResponse;
import cn.cyrivo.ancientart_android.model.RecommendAgentDetailResponse;
import cn.cyrivo.ancientart_android.model.RecommendAgentDetailVo;
import cn.cyrivo.ancientart_android.model.RongLoginRecordResponse;
import com.evlador.library.callback.ApiException;

public class UserPresenter extends BasePresenter<MessageView.MessageDetailView> {

    private UserInfoXML userInfo;
    /**
     * Returned by getAgentPhone until applyAgentDetail replaces it with the mobile from the loaded
     * agent detail.
     */
    private String agentPhone = "4000000000";

    public UserPresenter(MessageView.MessageDetailView view) {
        super(view);
    }

    public String getAgentPhone() {
        return agentPhone;
    }

    public UserInfoXML getUserInfo() {
        return userInfo;
    }

    public void loadAgentDetail(long id) {
        // The second argument is fixed at 0L; the map step turns the response into the
        // RecommendAgentDetailVo that AgentConsumer casts to.
        addSubscription(ApiManager.getInstance().getRecommendAgentDetail(id, 0L).map(AgentDetailMapper.instance()).subscribe(createSilentSubscriber(AgentConsumer.create(this))));
    }

    /**
     * Maps {@link RecommendAgentDetailResponse} to {@link RecommendAgentDetailVo}.
     */
    static RecommendAgentDetailVo extractAgentDetailVo(RecommendAgentDetailResponse response) {
        return response.getRecommendAgentDetailVo();
    }

    void applyAgentDetail(RecommendAgentDetailVo agentDetailVo) {
        // Updates both the field read by getAgentPhone and the stored user info, so userInfo must
        // already be set or this throws NullPointerException.
        agentPhone = agentDetailVo.getMobile();
        userInfo.setAgentPhone(agentPhone);
    }

    public void loadMessageList(int p) {
        // TextUtils.isEmpty is true for null or empty text, so a missing token shows the login
        // prompt and no request is sent.
        if (TextUtils.isEmpty(userInfo.getToken())) {
            this.view.showMessage("您尚未登录，请先登录！");
        } else {
            // Sends page p with the fixed second value 40, the same as loadMessageRefresh; the two
            // differ only in subscriber factory and consumer.
            addSubscription(MessageManager.getInstance().getMsgList(userInfo.getToken(), p, 40).subscribe(createSubscriber(MessageListConsumer.create(this))));
        }
    }

    void showMessageList(RMMsgListResponse rMMsgListResponse) {
        this.view.showMessageList(rMMsgListResponse);
    }

    public void loadMessageRefresh(int p) {
        if (TextUtils.isEmpty(userInfo.getToken())) {
            this.view.showMessage("您尚未登录，请先登录！");
        } else {
            addSubscription(MessageManager.getInstance().getMsgList(userInfo.getToken(), p, 40).subscribe(createSilentSubscriber(MessageRefreshConsumer.create(this))));
        }
    }

    void showRefreshedMessageList(RMMsgListResponse rMMsgListResponse) {
        this.view.showMessageList(rMMsgListResponse);
    }

    public void loadMemberBalance() {
        if (userInfo.getToken() == null || TextUtils.isEmpty(userInfo.getToken())) {
            this.view.showMessage("您尚未登录，请先登录！");
        } else {
            addSubscription(ApiManager.getInstance().getMemberBalance(userInfo.getToken()).subscribe(createSilentSubscriber(MemberBalanceConsumer.create(this))));
        }
    }

    /**
     * The response is ignored; success only calls view.onFinish.
     */
    void onBalanceLoaded(MemberBalanceResponse response) {
        this.view.onFinish();
    }

    public void markMessageRead(long messageId, int position) {
        // Concatenating with "" turns the id into its decimal text, e.g. 57 becomes "57"; position
        // travels in ReadConsumer back to the view.
        addSubscription(MessageManager.getInstance().markRead("" + messageId).subscribe(createSubscriber(ReadConsumer.create(this, position))));
    }

    void showRead(int position, ReadResponse response) {
        this.view.showRead(response, position);
    }

    public void loadRongLoginRecord(long memberId, int platform) {
        // RecordConsumer is one shared instance whose callback reaches the empty static
        // onRecordLoaded, so a successful result changes nothing here.
        addSubscription(MessageManager.getInstance().getRongLoginRecord(memberId, platform).subscribe(createSubscriber(RecordConsumer.instance())));
    }

    static void onRecordLoaded(RongLoginRecordResponse response) {
    }

    public void clickRedPack(String token, long id, int id2) {
        // Uses the token passed in, not the one held in userInfo.
        addSubscription(ApiRequestManager.getInstance().clickRedPackOne(token, id, id2).subscribe(createSubscriber(RedPackConsumer.create(this))));
    }

    void showRedPackOne(ClickRedPackOneResponse response) {
        this.view.showRedPackOne(response);
    }

    public void loadAuctionCheck(long id) {
        // doOnError sends a failure to handleRedPackError and lets it continue to the subscriber;
        // on success the mapped data reaches showAuctionCheck.
        addSubscription(ApiRequestManager.getInstance().getNewAuctionDetailCheck(id, userInfo.getToken()).doOnError(RedPackErrorConsumer.create(this)).map(AuctionCheckMapper.instance()).subscribe(createSubscriber(AuctionDetailConsumer.create(this))));
    }

    void handleRedPackError(Throwable throwable) {
        // The cast requires the error to be an ApiException; any other Throwable raises
        // ClassCastException here.
        this.view.onError4((ApiException) throwable);
    }

    /**
     * Extracts {@link NewAuctionDetailCheckData} from {@link NewAuctionDetailCheckResponse}.
     */
    static NewAuctionDetailCheckData extractAuctionCheckData(NewAuctionDetailCheckResponse response) {
        return response.getData();
    }

    void showAuctionCheck(NewAuctionDetailCheckData checkData) {
        this.view.showAuctionCheck(checkData);
    }

    public void loadOrderInfo(String orderId) {
        // A failure reaches handleAuctionError, reported with view.onFailure, before the
        // subscriber sees it.
        addSubscription(ApiManager.getInstance().getOrderInfo(userInfo.getToken(), orderId).doOnError(AuctionErrorConsumer.create(this)).subscribe(createSubscriber(OrderInfoConsumer.create(this))));
    }

    void handleAuctionError(Throwable throwable) {
        this.view.onFailure((ApiException) throwable);
    }

    void showOrderInfo(OrderInforResponse orderInforResponse) {
        this.view.showOrderInfo(orderInforResponse);
    }

    public void deleteMessage(long messageId) {
        // The id is sent as its decimal string, as in markMessageRead.
        addSubscription(MessageManager.getInstance().deleteMessage("" + messageId).subscribe(createSubscriber(DeleteConsumer.create(this))));
    }

    void showDeleted(DeleteResponse response) {
        this.view.showDeleted(response);
    }

    public void setUserInfo(UserInfoXML info) {
        this.userInfo = info;
    }

}
