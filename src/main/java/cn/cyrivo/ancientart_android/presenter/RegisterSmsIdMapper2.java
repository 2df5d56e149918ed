/*
 * Single stateless mapper for the registration SMS stream that pulls the sms id out of a
 * SmsGetResponse through PhoneVerifyPresenter.registerSmsIdOf.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.model.SmsGetResponse;

import rx.functions.Func1;

final class RegisterSmsIdMapper2 implements Func1<SmsGetResponse, Long> {
    private static final RegisterSmsIdMapper2 INSTANCE = new RegisterSmsIdMapper2();

    private RegisterSmsIdMapper2() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Long call(SmsGetResponse r) {
        return PhoneVerifyPresenter.registerSmsIdOf(r);
    }
}
