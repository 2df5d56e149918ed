/*
 * Handles phone verification: sendSms and register each request an SMS code, store the returned
 * sms id in smsId, and pass that id to view.startCountDown. verifyCode then checks the phone and
 * code and submits the hashed code together with the stored id. Each request maps its response to
 * a Long with a small mapper class and reports back through a callback object that calls a
 * package-private method here. One of the send methods must succeed before verifyCode, or smsId is
 * still null when it is sent. On success verifyCode passes the operate id to the view for the
 * reset step.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.manager.ApiManager;
import cn.cyrivo.ancientart_android.manager.MemberManager;
import cn.cyrivo.ancientart_android.model.MemberPasswordFindOneResponse;
import cn.cyrivo.ancientart_android.model.SmsGetResponse;
import cn.cyrivo.ancientart_android.utils.ValidatorUtils;
import cn.cyrivo.ancientart_android.utils.helpers.HashUtils;
import cn.cyrivo.ancientart_android.view.LoginView;
import com.evlador.library.app.App;
import com.evlador.library.callback.ApiException;

public class PhoneVerifyPresenter extends BasePresenter<LoginView.PhoneVerifyView> {
    /**
     * Id of the most recent SMS sent, kept as text; both send paths overwrite it.
     */
    private String smsId;

    public PhoneVerifyPresenter(LoginView.PhoneVerifyView view) {
        super(view);
    }

    public void sendSms(String phoneNumber) {
        // Fixed SMS type sent with every sendSms request.
        final String smsType = "2";

        // doOnNext stores the id before the subscriber sees it, so smsId is set before the
        // countdown call.
        addSubscription(ApiManager.getInstance().getSmsCode(phoneNumber, smsType)
                        .map(SendSmsIdMapper.getInstance())
                        .doOnNext(SmsIdSetter.create(this))
                        .subscribe(createSubscriber(SmsSentCallback2.create(this)))
        );
    }

    /**
     * 获取smsId的map
     */
    static Long smsIdOf(SmsGetResponse r) {
        return r.getSmsId();
    }

    /**
     * smsId存起来
     */
    final void setSmsId(Long smsId) {
        // Unboxing throws NullPointerException if the mapped id is null.
        this.smsId = Long.toString(smsId.longValue());
    }

    void onSmsSent(Long ret) {
        view.startCountDown(ret);
    }

    /**
     * 发送注册短信的请求
     * @param phone 手机号
     * @param type 类型
     */
    public void register(String phone, String type, String userLoginId, String hashKey) {
        addSubscription(ApiManager.getInstance().getSmsCodeWithScope(phone, type, userLoginId, hashKey)
                        .map(RegisterSmsIdMapper2.getInstance())
                        .doOnNext(RegisterSmsIdSetter.create(this))
                        .subscribe(createSubscriber(RegisterSmsCallback.create(this))));
    }

    /**
     * 获取注册返回的sms
     */
    static Long registerSmsIdOf(SmsGetResponse r) {
        return r.getSmsId();
    }

    /**
     * 存注册的smsId
     */
    void storeSmsId(Long smsId) {
        this.smsId = Long.toString(smsId.longValue());
    }

    void onRegisterSent(Long ret) {
        view.startCountDown(ret);
    }

    /**
     * 发送验证码校验的请求
     * @param phone 手机号
     * @param code 验证码
     */
    public void verifyCode(String phone, String code) {
        String phoneError = ValidatorUtils.checkMobile(phone);
        if (!phoneError.equals("")) {
            view.showUserError(phoneError);
            return;
        }

        // Only lengths 4 and 6 pass, so a 5-character code is rejected.
        if (code.length() != 4 && code.length() != 6) {
            view.showCheckCodeError("请入4~6位的数字验证码");
            return;
        }

        // The raw code is hashed with HashUtils before sending, and doOnError reports failures to
        // the view through onError2.
        addSubscription(MemberManager.getInstance().findPasswordStepOne(App.appType, phone, HashUtils.hash(code)
                , smsId)
                        .map(OperateIdMapper.getInstance())
                        .doOnError(VerifyErrorCallback.create(this))
                        .subscribe(createSubscriber(VerifyCallback.create(this)))
        );
    }

    static Long operateIdOf(MemberPasswordFindOneResponse r) {
        return r.getOperateId();
    }

    void onError2(Throwable err) {
        view.onError((ApiException) err);
    }

    void onVerified(Long operateId) {
        view.navigateToReset(operateId);
    }
}
