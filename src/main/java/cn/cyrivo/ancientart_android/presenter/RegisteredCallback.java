/*
 * Success handler for RegisterPresenter2.register, bound to one presenter. It casts the emitted
 * value to MemberAmountPassSetResponse and forwards it to onRegistered, which shows it through the
 * view's showPassSet.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.MemberAmountPassSetResponse;

final class RegisteredCallback implements SuccessCallback {
    private final RegisterPresenter2 owner;

    private RegisteredCallback(RegisterPresenter2 registerPresenter2) {
        this.owner = registerPresenter2;
    }

    public static SuccessCallback create(RegisterPresenter2 registerPresenter2) {
        return new RegisteredCallback(registerPresenter2);
    }

    @Override
    public void onSuccess(Object object) {
        owner.onRegistered((MemberAmountPassSetResponse) object);
    }
}
