/*
 * Success callback for verifyCode; it receives the operate id emitted by OperateIdMapper, casts it
 * to Long and passes it to onVerified for navigation.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;

final class VerifyCallback implements SuccessCallback {
    private final PhoneVerifyPresenter presenter;

    private VerifyCallback(PhoneVerifyPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(PhoneVerifyPresenter presenter) {
        return new VerifyCallback(presenter);
    }

    @Override
    public void onSuccess(Object opId) {
        presenter.onVerified((Long) opId);
    }
}
