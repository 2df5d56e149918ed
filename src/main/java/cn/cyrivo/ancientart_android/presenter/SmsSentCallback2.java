/*
 * Success callback for sendSms that casts the mapped sms id to Long and passes it to onSmsSent,
 * which hands it to view.startCountDown.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;

final class SmsSentCallback2 implements SuccessCallback {
    private final PhoneVerifyPresenter presenter;

    private SmsSentCallback2(PhoneVerifyPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(PhoneVerifyPresenter presenter) {
        return new SmsSentCallback2(presenter);
    }

    @Override
    public void onSuccess(Object ret) {
        presenter.onSmsSent((Long) ret);
    }
}
