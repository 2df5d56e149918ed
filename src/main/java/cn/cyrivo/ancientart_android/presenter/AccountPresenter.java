/*
 * Sends the login screen's network requests and returns their results to the LoginView.AgentView
 * held in view. Each public method builds an RxJava chain from a manager singleton, often maps the
 * response to its payload with a stateless mapper from this package, and registers the chain
 * through addSubscription. Results come back through small callback and action classes that call
 * this presenter's package-private methods. Apart from the view, the presenter keeps no state.
 */
package cn.cyrivo.ancientart_android.presenter;

import com.evlador.library.app.App;
import com.evlador.library.callback.ApiException;

import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.global.AncientArtApplication;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.manager.ApiManager;
import cn.cyrivo.ancientart_android.manager.ApiRequestManager;
import cn.cyrivo.ancientart_android.manager.MemberManager;
import cn.cyrivo.ancientart_android.model.MemberLoginResponse;
import cn.cyrivo.ancientart_android.model.MemberLoginVo;
import cn.cyrivo.ancientart_android.model.MemberOauthQqResponse;
import cn.cyrivo.ancientart_android.model.NewAuctionDetailCheckData;
import cn.cyrivo.ancientart_android.model.NewAuctionDetailCheckResponse;
import cn.cyrivo.ancientart_android.model.RecommendAgentDetailResponse;
import cn.cyrivo.ancientart_android.model.RecommendAgentDetailVo;
import cn.cyrivo.ancientart_android.utils.AppHelper;
import cn.cyrivo.ancientart_android.view.LoginView;

public class AccountPresenter extends BasePresenter<LoginView.AgentView> {

    public AccountPresenter(LoginView.AgentView view) {
        super(view);
    }

    /**
     * Fetches the agent's details and maps them to a RecommendAgentDetailVo with
     * AgentDetailMapper. AgentPhoneCallback then stores the agent's mobile number, and the view is
     * never told of the result.
     */
    public void loadAgentDetail(long agentId) {
        addSubscription(ApiManager.getInstance()
                .getRecommendAgentDetail(agentId, 0L)
                .map(AgentDetailMapper.getInstance())
                .subscribe(createSilentSubscriber(AgentPhoneCallback.getInstance())));
    }

    static RecommendAgentDetailVo extractAgentDetail(RecommendAgentDetailResponse response) {
        return response.getRecommendAgentDetailVo();
    }

    /**
     * Static because AgentPhoneCallback is a shared singleton with no presenter reference. It
     * writes through the application-wide UserInfoXML instance, so the phone number outlives this
     * presenter.
     */
    static void saveAgentPhone(RecommendAgentDetailVo agent) {
        UserInfoXML.getInstance(AncientArtApplication.getInstance())
                .setAgentPhone(agent.getMobile());
    }


    /**
     * Picks the chain by loginType: 1 sends the password as given and 2 sends it encrypted with
     * the account. Any other value starts no request and tells the view nothing. Both chains end
     * in view.onLoginSuccess with the MemberLoginVo. Their doOnError reports failures to
     * view.onLoginError, and the error still continues to the subscriber because doOnError only
     * observes.
     */
    public void loginByType(String loginAccount, String password, int loginType) {
        if (loginType == 1) {
            addSubscription(MemberManager.getInstance()
                    .memberLogin(App.CLIENT_TYPE, loginAccount, password)
                    .map(MemberLoginMapper.getInstance())
                    .doOnError(AgentErrorAction.create(this))
                    .subscribe(createSubscriber(LoginCallback.create(this))));
        } else if (loginType == 2) {
            // Login type 2 sends the password encrypted with the account
            String tPass = AppHelper.encryptPassword(password, loginAccount);
            addSubscription(MemberManager.getInstance()
                    .memberLogin(App.CLIENT_TYPE, loginAccount, tPass)
                    .map(LoginResponseMapper.getInstance())
                    .doOnError(LoginErrorAction.create(this))
                    .subscribe(createSubscriber(MemberLoginCallback.create(this))));
        }
    }

    static MemberLoginVo extractLoginVo(MemberLoginResponse response) {
        return response.getMemberLoginVo();
    }

    /**
     * Reached through AgentErrorAction for type-1 logins; the cast requires the failure to be an
     * ApiException.
     */
    void handleAgentError(Throwable throwable) {
        view.onLoginError((ApiException) throwable);
    }

    void onMemberLoggedIn(MemberLoginVo memberLoginVo) {
        view.onLoginSuccess(memberLoginVo);
    }

    static MemberLoginVo extractLoginResult(MemberLoginResponse response) {
        return response.getMemberLoginVo();
    }

    void handleLoginError(Throwable throwable) {
        view.onLoginError((ApiException) throwable);
    }

    void saveMemberLogin(MemberLoginVo mMemberLoginVo) {
        view.onLoginSuccess(mMemberLoginVo);
    }

    /**
     * There is no map step, so QqOauthCallback receives the whole MemberOauthQqResponse. On
     * failure, ThrowableAction routes the error to view.onQqAccountMissing.
     */
    public void qqOauthLogin(String authCode, String openId) {
        addSubscription(MemberManager.getInstance()
                .oauthQq(App.CLIENT_TYPE, authCode, openId)
                .doOnError(ThrowableAction.create(this))
                .subscribe(createSubscriber(QqOauthCallback.create(this))));
    }

    void showWarning(Throwable throwable) {
        view.onQqAccountMissing((ApiException) throwable);
    }

    void saveOauthResponse(MemberOauthQqResponse mResponse) {
        view.onQqResponse(mResponse);
    }

    /**
     * The argument order flips for the manager call: auctionId comes first, then hasCertifyKey. No
     * doOnError is attached, so failures reach only the subscriber.
     */
    public void loadAuctionCheck(String hasCertifyKey, long auctionId){
        addSubscription(ApiRequestManager.getInstance()
                .getNewAuctionDetailCheck(auctionId,hasCertifyKey)
                .map(AuctionCheckMapper.getInstance())
                .subscribe(createSubscriber(AuctionCheckCallback.create(this))));

    }
    static NewAuctionDetailCheckData extractAuctionCheckData(NewAuctionDetailCheckResponse response) {
        return response.getData();
    }
    void saveAuctionCheck(NewAuctionDetailCheckData mAuctionCheckData){
        view.onCheckDataLoaded(mAuctionCheckData);
    }
}
