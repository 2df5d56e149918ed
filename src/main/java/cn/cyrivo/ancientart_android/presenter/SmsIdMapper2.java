/*
 * Shared, stateless mapper that reduces an SmsGetResponse to its sms id via
 * RegisterPresenter2.extractSmsId, so the requestSmsId subscriber receives a Long.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.model.SmsGetResponse;

import rx.functions.Func1;

final class SmsIdMapper2 implements Func1 {
    private static final SmsIdMapper2 INSTANCE = new SmsIdMapper2();

    private SmsIdMapper2() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object) {
        return RegisterPresenter2.extractSmsId((SmsGetResponse) object);
    }
}
