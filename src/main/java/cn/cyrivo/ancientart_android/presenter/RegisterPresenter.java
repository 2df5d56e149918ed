/*
 * Runs the registration screens of a LoginView.NicknameView. The setters collect form values into
 * fields, and submitRegistration or quickRegister read those fields to call
 * MemberManager.registerMember. The two SMS request methods store the returned id in smsId, which
 * full registration later sends. Each network call is wrapped in addSubscription, mapped to the
 * payload the view needs, and routed to view callbacks through doOnError and createSubscriber.
 * Other calls look up a recommending agent, check a mobile number, and submit a phone and code
 * pair.
 */
package cn.cyrivo.ancientart_android.presenter;

import android.text.TextUtils;

import cn.cyrivo.ancientart_android.api.RestResponse;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.manager.ApiManager;
import cn.cyrivo.ancientart_android.manager.MemberManager;
import cn.cyrivo.ancientart_android.model.ConfirmCodeResponse;
import cn.cyrivo.ancientart_android.model.MemberLoginVo;
import cn.cyrivo.ancientart_android.model.MemberRegisterResponse;
import cn.cyrivo.ancientart_android.model.RecommendAgentVo;
import cn.cyrivo.ancientart_android.model.RegisterRecommendAgentResponse;
import cn.cyrivo.ancientart_android.model.SmsGetResponse;
import cn.cyrivo.ancientart_android.utils.AppHelper;
import cn.cyrivo.ancientart_android.utils.ValidatorUtils;
import cn.cyrivo.ancientart_android.utils.helpers.HashUtils;
import cn.cyrivo.ancientart_android.view.LoginView;
import com.evlador.library.app.App;
import com.evlador.library.callback.ApiException;
import com.evlador.library.util.ValidationResult;
import com.evlador.library.util.Validator;

public class RegisterPresenter extends BasePresenter<LoginView.NicknameView> {
    /**
     * Assigned only by storeSmsId or storeVerifySmsId as a decimal string, so it stays null until
     * an SMS request succeeds; a later request overwrites an earlier one.
     */
    private String smsId;
    private String agentCode;
    /**
     * Both registration paths check this first among their send conditions; it is false by
     * default, so nothing is sent until setAgreementAccepted(true) is called.
     */
    private boolean agreementAccepted;

    /**
     * Form fields filled by the setters; submitRegistration validates them in a fixed order, while
     * quickRegister sends them as they stand.
     */
    private String phone;
    private String password;
    private String confirmPassword;
    private String nickname;
    private String realName;
    private String verificationCode;
    private String captchaAnswer;
    private String idNumber;

    public RegisterPresenter(LoginView.NicknameView view) {
        super(view);
    }

    /**
     * 校验输入后调用注册接口
     */
    public void submitRegistration() {
        // Checks run in order and return at the first failure, so each attempt shows the view at
        // most one error.
        String phoneError = ValidatorUtils.checkMobile(phone);
        if (!TextUtils.isEmpty(phoneError)) {
            view.showUserError(phoneError);
            return;
        }
        // A null or empty message from ValidatorUtils means the check passed; anything else is
        // shown as the error text.
        String passwordError = ValidatorUtils.checkPasswordPair(password, confirmPassword);
        if (!TextUtils.isEmpty(passwordError)) {
            view.showPwdError(passwordError);
            return;
        }
        if (TextUtils.isEmpty(nickname)) {
            view.showNicknameError("请输入昵称！");
            return;
        }
        if (TextUtils.isEmpty(realName)) {
            view.showNameError("请输入您的真实姓名！");
            return;
        }
        // Accepts a code of exactly 4 or 6 characters, so "12345" is rejected. verificationCode
        // must be set before this call because its length is read without a null check.
        if (verificationCode.length() != 6 && verificationCode.length() != 4) {
            view.showCheckCodeError("请输入正确的验证码！");
            return;
        }
        // Only the length of the arithmetic answer is checked, not its value: "7" and "15" pass,
        // while "100" fails.
        if (captchaAnswer.length() != 1 && captchaAnswer.length() != 2) {
            view.showErrorTip("请输入正确的计算结果");
            return;
        }
        // The stripped value is written back to the field, so the same spaceless number is both
        // validated and sent: "12 34" becomes "1234".
        idNumber = idNumber.replaceAll(" ", "");
        ValidationResult result = Validator.validate(idNumber);
        if (!result.isValid()) {
            view.showIdentityError(result.getMessage());
            return;
        }
        if (!agreementAccepted) {
            view.onNoticeMessage("请先阅读用户协议！");
            return;
        }
        // App.deviceId is the first registerMember argument; a null or empty id stops the request
        // here.
        if (TextUtils.isEmpty(App.deviceId)) {
            view.showServerError("没有获取到设备号");
            return;
        }
        // Argument order must match registerMember's parameters. Password and confirmPassword each pass
        // through encryptPassword with phone as the second argument. The verification code is sent
        // as its hash.
        addSubscription(MemberManager.getInstance().registerMember(App.deviceId,
                phone,
                nickname,
                AppHelper.encryptPassword(password,
                        phone),
                AppHelper.encryptPassword(confirmPassword,
                        phone),
                HashUtils.hash(verificationCode),
                smsId,
                realName,
                idNumber,
                agentCode)
                .map(RegisterPresenter::extractMemberLogin)
                .doOnError(this::onRegisterError)
                .subscribe(createSubscriber(this::onRegisterSuccess)));
    }

    /**
     * Reduces the register response to the login record that onRegisterSuccess passes to the view.
     */
    private static MemberLoginVo extractMemberLogin(MemberRegisterResponse memberRegisterResponse) {
        return memberRegisterResponse.getMemberLoginVo();
    }

    /**
     * Package-private, unlike the quick-register handler; both report failures through
     * view.onRegisterError.
     */
    void onRegisterError(Throwable throwable) {
        view.onRegisterError((ApiException) throwable);
    }

    /**
     * Full and quick registration both finish on the view's login callback.
     */
    private void onRegisterSuccess(MemberLoginVo memberLoginVo) {
        view.onLoginSuccess(memberLoginVo);
    }

    /**
     * 快速注册：只检查用户协议后调用注册接口
     */
    public void quickRegister() {
        // Unlike submitRegistration, this path has no deviceId check, so App.deviceId is passed
        // even when empty.
        if (!agreementAccepted) {
            view.onNoticeMessage("请先阅读用户协议！");
            return;
        }
        // confirmPassword, smsId, realName and idNumber are sent as empty strings. Phone, nickname and the
        // code go unchecked.
        addSubscription(MemberManager.getInstance().registerMember(App.deviceId, phone, nickname,
                AppHelper.encryptPassword(password, phone), "",
                HashUtils.hash(verificationCode), "",
                "", "", agentCode)
                .map(RegisterPresenter::extractMemberLoginVo)
                .doOnError(this::onQuickRegisterError)
                .subscribe(createSubscriber(this::onQuickRegisterSuccess)));
    }

    /**
     * Same mapping as extractMemberLogin, used by the quick path.
     */
    private static MemberLoginVo extractMemberLoginVo(MemberRegisterResponse memberRegisterResponse) {
        return memberRegisterResponse.getMemberLoginVo();
    }

    private void onQuickRegisterError(Throwable throwable) {
        view.onRegisterError((ApiException) throwable);
    }

    private void onQuickRegisterSuccess(MemberLoginVo memberLoginVo) {
        view.onLoginSuccess(memberLoginVo);
    }

    /**
     * A failure here goes to onRegisterResult instead of onRegisterError.
     */
    public void fetchRecommendAgent(String bingDingCode) {
        // The binding code is passed unchanged, and the response is reduced to its
        // RecommendAgentVo before it reaches onAgentLookupSuccess.
        addSubscription(MemberManager.getInstance().registerRecommendAgent(bingDingCode)
                .map(RegisterPresenter::extractRecommendAgent)
                .doOnError(this::onAgentLookupError)
                .subscribe(createSubscriber(this::onAgentLookupSuccess)));
    }

    static RecommendAgentVo extractRecommendAgent(RegisterRecommendAgentResponse registerRecommendAgentResponse) {
        return registerRecommendAgentResponse.getRecommendAgentVo();
    }

    private void onAgentLookupError(Throwable throwable) {
        view.onRegisterResult((ApiException) throwable);
    }

    void onAgentLookupSuccess(RecommendAgentVo recommendAgentVo) {
        view.onRecommendAgent(recommendAgentVo);
    }

    /**
     * Validates the number, then requests a code with the fixed second argument "1". doOnNext
     * stores the id before the subscriber runs, so smsId is already set when view.onCodeSent
     * fires.
     */
    public void requestSmsCode(String mobile) {
        String phoneError = ValidatorUtils.checkMobile(mobile);
        if (!TextUtils.isEmpty(phoneError)) {
            view.showUserError(phoneError);
            return;
        }
        addSubscription(ApiManager.getInstance().getSmsCode(mobile, "1")
                .map(RegisterPresenter::extractSmsId)
                .doOnNext(this::storeSmsId)
                .doOnError(this::onSmsCodeError)
                .subscribe(createSubscriber(this::onSmsCodeSuccess)));
    }

    private static Long extractSmsId(SmsGetResponse smsGetResponse) {
        return smsGetResponse.getSmsId();
    }

    /**
     * Converts the id to its decimal string, for example 12345L becomes "12345".
     */
    private void storeSmsId(Long smsId) {
        this.smsId = Long.toString(smsId);
    }

    private void onSmsCodeError(Throwable throwable) {
        view.onShowError((ApiException) throwable);
    }

    private void onSmsCodeSuccess(Long smsId) {
        view.onCodeSent(smsId);
    }

    /**
     * Same flow as requestSmsCode but with caller-supplied scope, from and key. Its stored id
     * replaces any earlier smsId, so the most recent successful SMS request decides what
     * submitRegistration sends.
     */
    public void sendVerificationSms(String mobile, String scope, String from, String key) {
        String phoneError = ValidatorUtils.checkMobile(mobile);
        if (!TextUtils.isEmpty(phoneError)) {
            view.showUserError(phoneError);
            return;
        }
        addSubscription(ApiManager.getInstance().getSmsCodeWithScope(mobile, scope, from, key)
                .map(RegisterPresenter::extractVerifySmsId)
                .doOnNext(this::storeVerifySmsId)
                .doOnError(this::onVerifySmsError)
                .subscribe(createSubscriber(this::onVerifySmsSuccess)));
    }

    private static Long extractVerifySmsId(SmsGetResponse smsGetResponse) {
        return smsGetResponse.getSmsId();
    }

    private void storeVerifySmsId(Long smsId) {
        this.smsId = Long.toString(smsId);
    }

    private void onVerifySmsError(Throwable throwable) {
        view.onShowError((ApiException) throwable);
    }

    private void onVerifySmsSuccess(Long smsId) {
        view.onCodeSent(smsId);
    }

    /**
     * No doOnError is attached, so failures are left to the subscriber from createSubscriber;
     * success uses the same view callback as confirmCode.
     */
    public void verifySmsCode(String mobile, String code) {
        addSubscription(ApiManager.getInstance().submitPair(mobile, code)
                .subscribe(createSubscriber(this::onVerifyCodeResult)));
    }

    private void onVerifyCodeResult(RestResponse restResponse) {
        view.onRestSuccess(restResponse);
    }

    /**
     * Sends only the mobile number, without format validation, to ApiManager.confirmCode and
     * passes the response to view.onConfirmCodeSuccess.
     */
    public void checkUserExists(String mobile) {
        addSubscription(ApiManager.getInstance().confirmCode(mobile)
                .subscribe(createSubscriber(this::onConfirmCodeResult)));
    }

    private void onConfirmCodeResult(ConfirmCodeResponse confirmCodeResponse) {
        view.onConfirmCodeSuccess(confirmCodeResponse);
    }

    /**
     * Shares onRestSuccess with verifySmsCode but calls submitPairAlt and sends failures to
     * view.onUnusedError.
     */
    public void confirmCode(String mobile, String code) {
        addSubscription(ApiManager.getInstance().submitPairAlt(mobile, code)
                .doOnError(this::onConfirmCodeError)
                .subscribe(createSubscriber(this::onRestResult)));
    }

    private void onConfirmCodeError(Throwable throwable) {
        view.onUnusedError((ApiException) throwable);
    }

    private void onRestResult(RestResponse restResponse) {
        view.onRestSuccess(restResponse);
    }

    /**
     * The setters only store values; validation happens later in submitRegistration.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCaptchaAnswer(String captchaAnswer) {
        this.captchaAnswer = captchaAnswer;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    /**
     * Must be true before either registration path will send a request.
     */
    public void setAgreementAccepted(boolean agreementAccepted) {
        this.agreementAccepted = agreementAccepted;
    }

    /**
     * Sent as the last registerMember argument on both registration paths, and null if never set.
     */
    public void setAgentCode(String agentCode) {
        this.agentCode = agentCode;
    }
}
