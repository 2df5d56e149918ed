/*
 * Stateless Func1 singleton that turns an SmsGetResponse into its sms id by calling
 * SmsCodePresenter.extractSmsId. Sharing one instance is possible because it keeps no fields.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.model.SmsGetResponse;

import rx.functions.Func1;

final class SmsIdMapper implements Func1 {

    private static final SmsIdMapper INSTANCE = new SmsIdMapper();

    private SmsIdMapper() { /* do nothing */}

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(final Object response) {
        return SmsCodePresenter.extractSmsId((SmsGetResponse) response);
    }
}
