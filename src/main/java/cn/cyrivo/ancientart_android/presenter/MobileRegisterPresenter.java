/*
 * Handles mobile sign-up: the screen pushes form values into fields through setters, then asks for
 * a verification SMS and submits the form with registerMember. Each public request first checks
 * the mobile number locally and reports a bad one straight to the view. Otherwise it builds an
 * RxJava chain registered with addSubscription. smsId is set only by storeSmsIdString or
 * storeSmsId and stays null until one of them runs, and registerMember sends whatever it holds.
 */
package cn.cyrivo.ancientart_android.presenter;

import android.text.TextUtils;

import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.manager.ApiManager;
import cn.cyrivo.ancientart_android.manager.MemberManager;
import cn.cyrivo.ancientart_android.model.MemberLoginVo;
import cn.cyrivo.ancientart_android.model.MemberRegisterBindMobileResponse;
import cn.cyrivo.ancientart_android.model.RecommendAgentVo;
import cn.cyrivo.ancientart_android.model.RegisterRecommendAgentResponse;
import cn.cyrivo.ancientart_android.model.SmsGetResponse;
import cn.cyrivo.ancientart_android.utils.AppHelper;
import cn.cyrivo.ancientart_android.utils.ValidatorUtils;
import cn.cyrivo.ancientart_android.utils.helpers.HashUtils;
import cn.cyrivo.ancientart_android.view.LoginView;
import com.evlador.library.callback.ApiException;

public class MobileRegisterPresenter extends BasePresenter<LoginView.RegisterView> {
    /**
     * loadRecommendAgent reads recommendCode, and registerMember reads mobile, password and
     * verifyCode; each is null until its setter runs.
     */
    private String recommendCode, mobile, password, verifyCode, agentCode;
    /**
     * smsId holds the last stored SMS id as a decimal string. registerMember sends nickname,
     * email, city and district as given.
     */
    private String smsId, nickname,email,city,district;

    public MobileRegisterPresenter(LoginView.RegisterView view) {
        super(view);
    }

    /**
     * Sends recommendCode exactly as setRecommendCode left it.
     */
    public void loadRecommendAgent() {
        addSubscription(MemberManager.getInstance()
                .registerRecommendAgent(recommendCode)
                .map(RecommendAgentMapper.getInstance())
                .subscribe(createSubscriber(RecommendAgentConsumer.create(this))));
    }

    static RecommendAgentVo extractRecommendAgentVo(RegisterRecommendAgentResponse response) {
        return response.getRecommendAgentVo();
    }

    void saveRecommendAgent(RecommendAgentVo recommendAgentVo) {
        view.showRecommendAgentDialog(recommendAgentVo);
    }

    public void setRecommendCode(String code) {
        recommendCode = code;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setAgentCode(String agentCode) {
        this.agentCode = agentCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Checks run before any request: a non-empty message from ValidatorUtils.checkMobile goes to
     * showUserError and stops. verifyCode must have been set, because its length is read.
     */
    public void registerMember() {
        final String mobileError = ValidatorUtils.checkMobile(mobile);
        if (!TextUtils.isEmpty(mobileError)) {
            view.showUserError(mobileError);
            return;
        }

        // Only lengths 4 and 6 pass: "1234" and "123456" go on, while "12345" gets the message
        // through showUserNameError.
        if (verifyCode.length() != 4 && verifyCode.length() != 6) {
            view.showUserNameError("请入4~6位的数字验证码！");
            return;
        }

        // The verification code is sent hashed, the password encrypted with the mobile number
        addSubscription(MemberManager.getInstance()
                .registerBindMobile(nickname,city,district,email,mobile,smsId, HashUtils.hash(verifyCode), AppHelper.encryptPassword(password, mobile))
                .map(MemberRegisterMapper.instance())
                .subscribe(createSubscriber(MemberLoginCallback2.create(this))));
    }

    static MemberLoginVo extractMemberLoginVo(MemberRegisterBindMobileResponse response) {
        return response.getMemberLoginVo();
    }

    void saveMemberLogin(MemberLoginVo memberLoginVo) {
        view.onLoginSuccess(memberLoginVo);
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
    public void setEmail(String email) {
        this.email = email;
    }
    public void setCity(String city) {
        this.city = city;
    }
    public void setDistrict(String district) {
        this.district = district;
    }

    /**
     * Checks the mobile argument, not the field, and leaves the field unchanged. doOnNext runs its
     * action on the mapped smsId before the subscriber receives it.
     */
    public void requestSmsCode(String mobile) {
        final String mobileError = ValidatorUtils.checkMobile(mobile);
        if (!TextUtils.isEmpty(mobileError)) {
            view.showUserError(mobileError);
        } else {
            addSubscription(ApiManager.getInstance().getSmsCode(mobile, "1")
                    .map(SmsResponseMapper2.getInstance())
                    .doOnNext(ItemIdAction.create(this))
                    .subscribe(createSubscriber(ReminderConfirmAction.create(this))));
        }
    }

    static Long extractSmsId(SmsGetResponse response) {
        return response.getSmsId();
    }

    /**
     * Stores the id as its decimal string, so 1024L becomes "1024"; the Long is unboxed here, so
     * it must not be null.
     */
    void storeSmsIdString(Long smsId) {
        this.smsId = Long.toString(smsId.longValue());
    }

    void onSmsIdReceived(Long smsId) {
        view.startCountDown(smsId);
    }


    /**
     * Validates as requestSmsCode does and passes templateId, tokenPrefix and scpw unchanged. It
     * also adds doOnError, which observes the failure while the error still continues to the
     * subscriber.
     */
    public void requestSmsWithParams(String mobile, String templateId, String tokenPrefix, String scpw) {
        final String mobileError = ValidatorUtils.checkMobile(mobile);
        if (!TextUtils.isEmpty(mobileError)) {
            view.showUserError(mobileError);
        } else {
            addSubscription(ApiManager.getInstance().getSmsCodeWithScope(mobile, templateId, tokenPrefix, scpw).map(SmsResponseMapper2.getInstance()).doOnNext(LongConsumer.create(this)).doOnError(
                    ErrorAction.create(this)).subscribe(createSubscriber(CountdownAction.create(this))));
        }
    }

    static Long extractSmsIdAlt(SmsGetResponse response) {
        return response.getSmsId();
    }

    void storeSmsId(Long smsId) {
        this.smsId = Long.toString(smsId.longValue());
    }

    /**
     * The cast requires the failure to be an ApiException.
     */
    void handleError(Throwable throwable) {
        view.onError((ApiException) throwable);
    }

    void onSmsSent(Long smsId) {
        view.startCountDown(smsId);
    }
}
