/*
 * Single stateless mapper for the sendSms stream that extracts the sms id from a SmsGetResponse
 * through PhoneVerifyPresenter.smsIdOf.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.model.SmsGetResponse;

import rx.functions.Func1;

final class SendSmsIdMapper implements Func1<SmsGetResponse, Long> {
    private static final SendSmsIdMapper INSTANCE = new SendSmsIdMapper();

    private SendSmsIdMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Long call(SmsGetResponse r) {
        return PhoneVerifyPresenter.smsIdOf(r);
    }
}
