/*
 * Success handler for RegisterPresenter2.sendSmsCode. It casts the emitted value to SmsGetResponse
 * and forwards the whole response to onSmsCodeSent, which passes it to the view's showSmsCode
 * without mapping it.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.SmsGetResponse;

final class SmsSentCallback implements SuccessCallback {
    private final RegisterPresenter2 owner;

    private SmsSentCallback(RegisterPresenter2 registerPresenter2) {
        this.owner = registerPresenter2;
    }

    public static SuccessCallback create(RegisterPresenter2 registerPresenter2) {
        return new SmsSentCallback(registerPresenter2);
    }

    @Override
    public void onSuccess(Object object) {
        owner.onSmsCodeSent((SmsGetResponse) object);
    }
}
