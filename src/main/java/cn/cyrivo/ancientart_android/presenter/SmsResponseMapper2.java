/*
 * Shared, stateless mapper that casts an emitted value to SmsGetResponse and returns whatever
 * MobileRegisterPresenter.extractSmsId gives for it. One instance serves all callers.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.model.SmsGetResponse;

import rx.functions.Func1;

final class SmsResponseMapper2 implements Func1 {
    private static final SmsResponseMapper2 INSTANCE = new SmsResponseMapper2();

    private SmsResponseMapper2() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object) {
        return MobileRegisterPresenter.extractSmsId((SmsGetResponse) object);
    }
}
