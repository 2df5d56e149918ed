/*
 * Delivers a successful login-password change to PasswordPresenter. The untyped result is cast to
 * MemberPasswordAlterResponse and passed to onPasswordChanged on the presenter given to create.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.MemberPasswordAlterResponse;

final class PasswordAction implements SuccessCallback {
    private final PasswordPresenter owner;

    private PasswordAction(PasswordPresenter passwordPresenter) {
        this.owner = passwordPresenter;
    }

    public static SuccessCallback create(PasswordPresenter passwordPresenter) {
        return new PasswordAction(passwordPresenter);
    }

    @Override
    public void onSuccess(Object object) {
        this.owner.onPasswordChanged((MemberPasswordAlterResponse) object);
    }
}
