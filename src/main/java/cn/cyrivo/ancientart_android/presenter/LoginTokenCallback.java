/*
 * Delivers a successful login-token result to LoginPresenter2: onSuccess casts the emitted value
 * to MemberLoginTokenResponse and calls showLoginToken on the presenter captured by create.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.MemberLoginTokenResponse;

final class LoginTokenCallback implements SuccessCallback {

    private final LoginPresenter2 presenter;

    private LoginTokenCallback(LoginPresenter2 presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(LoginPresenter2 presenter) {
        return new LoginTokenCallback(presenter);
    }

    @Override
    public void onSuccess(Object o) {
        presenter.showLoginToken((MemberLoginTokenResponse) o);
    }

}
