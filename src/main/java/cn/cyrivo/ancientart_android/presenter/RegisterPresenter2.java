/*
 * Runs a phone verification and amount password setup flow against ApiManager. setPhone stores the
 * number that later keys password encryption and shows a masked copy of it. sendSmsCode and
 * requestSmsId fetch a code, and requestSmsId maps the response to its sms id for a countdown.
 * register checks the verify code length, then submits both passwords encrypted and the code
 * hashed. Results and errors come back through small callback and action classes; each holds this
 * presenter and calls one of its package-private methods.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.manager.ApiManager;
import cn.cyrivo.ancientart_android.model.MemberAmountPassSetResponse;
import cn.cyrivo.ancientart_android.model.SmsGetResponse;
import cn.cyrivo.ancientart_android.utils.AppHelper;
import cn.cyrivo.ancientart_android.utils.helpers.HashUtils;
import cn.cyrivo.ancientart_android.view.MemberView.PassSetView;
import com.evlador.library.callback.ApiException;

public class RegisterPresenter2 extends BasePresenter<PassSetView> {
    /**
     * Set only when register passes the length check, so getPassword returns null until then.
     */
    private String password;
    private String phone;

    public RegisterPresenter2(PassSetView passSetView) {
        super(passSetView);
    }

    public void sendSmsCode(String mobileNumber, String formatType) {
        addSubscription(ApiManager.getInstance().getSmsCode(mobileNumber, formatType).subscribe(createSubscriber(SmsSentCallback.create(this))));
    }

    void onSmsCodeSent(SmsGetResponse smsGetResponse) {
        view.showSmsCode(smsGetResponse);
    }

    public void register(String cellPhoneNumber, String password, String repeatPassword, String recommender, String verifyCode) {
        // A code that is not exactly six characters skips the request and calls onPassSetDone
        // instead; a null code throws NullPointerException.
        if (verifyCode.length() != 6) {
            view.onPassSetDone();
        } else {
            this.password = password;
            addSubscription(ApiManager.getInstance().
                    setAmountPassword(cellPhoneNumber, AppHelper.encryptPassword(password, phone),
                            AppHelper.encryptPassword(repeatPassword, phone), recommender,
                            HashUtils.hash(verifyCode)).doOnError(RegisterErrorAction2.create(this)).
                    subscribe(createSubscriber(RegisteredCallback.create(this))));
        }
    }

    /**
     * The cast is unchecked, so any error reaching here must be an ApiException or a
     * ClassCastException is thrown.
     */
    void onRegisterFailed(Throwable throwable) {
        view.showFailure(((ApiException) throwable).message);
    }

    void onRegistered(MemberAmountPassSetResponse memberAmountPassSetResponse) {
        view.showPassSet(memberAmountPassSetResponse);
    }

    public String getPassword() {
        return password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        // Only an 11-character number is masked: characters 0–2, then four asterisks, then
        // characters 7–10, so 12345678901 becomes 123****8901. At other lengths the number is
        // stored but nothing is shown.
        if (phone.length() == 11)
            view.showMessage(phone.substring(0, 3) + "****" + phone.substring(7, phone.length()));
    }

    public void requestSmsId(String mobileNumber, String formatType, String value, String sign) {
        // doOnError reports failures through SmsIdErrorAction before the error reaches the
        // subscriber. On success, SmsIdMapper2 has already reduced the response to its sms id.
        addSubscription(ApiManager.getInstance().getSmsCodeWithScope(mobileNumber, formatType, value, sign).
                map(SmsIdMapper2.getInstance()).doOnError(SmsIdErrorAction.create(this))
                .subscribe(createSubscriber(SmsIdCallback2.create(this))));
    }

    static Long extractSmsId(SmsGetResponse smsGetResponse) {
        return smsGetResponse.getSmsId();
    }

    void onSmsIdReceived(Long l) {
        view.showCountdown(l);
    }

    void onSmsIdFailed(Throwable throwable) {
        view.onError((ApiException) throwable);
    }
}
