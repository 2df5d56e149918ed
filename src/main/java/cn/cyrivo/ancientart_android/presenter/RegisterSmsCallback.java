/*
 * Success callback for the registration SMS request; it casts the mapped sms id payload to Long
 * and passes it to onRegisterSent, which hands it to view.startCountDown.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;

final class RegisterSmsCallback implements SuccessCallback {
    private final PhoneVerifyPresenter presenter;

    private RegisterSmsCallback(PhoneVerifyPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(PhoneVerifyPresenter presenter) {
        return new RegisterSmsCallback(presenter);
    }

    @Override
    public void onSuccess(Object ret) {
        presenter.onRegisterSent((Long) ret);
    }
}
