/*
 * Success handler for RegisterPresenter2.requestSmsId. It receives the Long sms id produced by
 * SmsIdMapper2 and passes it to onSmsIdReceived, which hands it to the view's showCountdown.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;

final class SmsIdCallback2 implements SuccessCallback {
    private final RegisterPresenter2 owner;

    private SmsIdCallback2(RegisterPresenter2 registerPresenter2) {
        this.owner = registerPresenter2;
    }

    public static SuccessCallback create(RegisterPresenter2 registerPresenter2) {
        return new SmsIdCallback2(registerPresenter2);
    }

    @Override
    public void onSuccess(Object object) {
        owner.onSmsIdReceived((Long) object);
    }
}
