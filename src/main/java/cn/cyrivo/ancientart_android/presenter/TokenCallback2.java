/*
 * Success callback for the password-reset request; its payload is the token string produced by
 * TokenMapper, which it forwards to onTokenReceived and from there to the view.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;

final class TokenCallback2 implements SuccessCallback {
    private final PasswordResetPresenter presenter;

    private TokenCallback2(PasswordResetPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(PasswordResetPresenter presenter) {
        return new TokenCallback2(presenter);
    }

    @Override
    public void onSuccess(Object t) {
        presenter.onTokenReceived((String) t);
    }
}
