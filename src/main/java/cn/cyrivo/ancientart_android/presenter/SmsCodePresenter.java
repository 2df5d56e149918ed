/*
 * Runs a code-verification step. requestSmsCode asks for a code by mobile number, and
 * requestVerifiedSms asks with extra fields and turns the reply into its sms id for a countdown.
 * verifyCode checks the typed code locally and then sends it hashed, with token and smsId. Replies
 * come back through SmsGetCallback, through SmsIdMapper with SmsIdCallback, and through
 * PassFindOneCallback or ThrowableCallback. Each of these calls one package-private method that
 * passes the result to PassFindOneView.
 */
package cn.cyrivo.ancientart_android.presenter;

import android.text.TextUtils;

import cn.cyrivo.ancientart_android.view.MemberView.PassFindOneView;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.manager.ApiManager;
import cn.cyrivo.ancientart_android.model.MemberAmountPassFindOneResponse;
import cn.cyrivo.ancientart_android.model.SmsGetResponse;
import cn.cyrivo.ancientart_android.utils.helpers.HashUtils;
import com.evlador.library.callback.ApiException;

public class SmsCodePresenter extends BasePresenter<PassFindOneView> {

    private String token;
    private String code;
    /**
     * verifyCode sends this as its decimal string; setSmsId replaces it.
     */
    private long smsId = 17L;

    public SmsCodePresenter(PassFindOneView view) {
        super(view);
    }

    public void requestSmsCode(String mobile) {
        addSubscription(ApiManager.getInstance().getSmsCode(mobile, "3")
                        .subscribe(createSubscriber(SmsGetCallback.create(this)))
        );
    }

    void onSmsSent(final SmsGetResponse response) {
        view.showSmsCode(response);
    }

    public void requestVerifiedSms(String appId, String mobile, String validCode, String valid) {

        // map applies SmsIdMapper to each response before the subscriber sees it, so SmsIdCallback
        // receives a Long rather than an SmsGetResponse.
        addSubscription(ApiManager.getInstance().getSmsCodeWithScope(appId, mobile, validCode, valid)
                        .map(SmsIdMapper.getInstance())
                        .subscribe(createSubscriber(SmsIdCallback.create(this)))
        );
    }

    /**
     * Static so that the stateless SmsIdMapper singleton can call it without holding a presenter.
     */
    static Long extractSmsId(final SmsGetResponse response) {
        return response.getSmsId();
    }

    /**
     * The id is only shown; the smsId field is not changed, so verifyCode sends it only after
     * setSmsId.
     */
    void onSmsId(final Long smsId) {
        view.showCountdown(smsId);
    }

    /**
     * Set token and smsId first. The code must be 4 to 6 characters; 3 or 7 characters fail
     * without any request.
     */
    public void verifyCode() {
        // TextUtils.isEmpty treats both null and "" as empty, so both get the first message and no
        // request is made.
        if (TextUtils.isEmpty(code)) {
            view.onError(new ApiException(-1, "请输入验证码"));
        } else if (code.length() < 4 || code.length() > 6) {
            view.onError(new ApiException(-1, "请输入4~6位的验证码"));
        } else {

            addSubscription(
                    ApiManager.getInstance().findMemberAmountPassOne(token, Long.toString(smsId), HashUtils.encode(code))
                            .doOnError(ThrowableCallback.create(this))
                            .subscribe(createSubscriber(PassFindOneCallback.create(this)))
            );
        }
    }

    void onVerifyError(final Throwable e) {
        // The error is passed on as an ApiException, matching the form of the local validation
        // errors above.
        view.onError((ApiException) e);
    }

    void onVerifyPassed(final MemberAmountPassFindOneResponse response) {
        view.showPassFindOne(response);
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setSmsId(long smsId) {
        this.smsId = smsId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void showMaskedPhone(String mobile) {
        // hides the middle four digits of an 11-digit number
        String maskedPhone = "";
        // For example, "12345678901" keeps "123" and "8901" and shows "123****8901".
        if (mobile.length() == 11) {
            String prePhone = mobile.substring(0, 3);
            String lastPhone = mobile.substring(7, mobile.length());
            maskedPhone = prePhone + "****" + lastPhone;
        }
        // For any length other than 11, the view is shown an empty string.
        view.showMessage(maskedPhone);
    }
}
