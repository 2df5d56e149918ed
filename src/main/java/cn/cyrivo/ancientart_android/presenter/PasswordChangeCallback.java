/*
 * Delivers a successful password-change reply to PasswordChangePresenter.onPasswordChanged,
 * casting the result to MemberAmountPassFindTwoResponse. Instances come only from create, and the
 * presenter reference is fixed.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.MemberAmountPassFindTwoResponse;

final class PasswordChangeCallback implements SuccessCallback {

    private final PasswordChangePresenter presenter;

    private PasswordChangeCallback(PasswordChangePresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(PasswordChangePresenter presenter) {
        return new PasswordChangeCallback(presenter);
    }

    @Override
    public void onSuccess(final Object result) {
        // A non-null result of any other type fails here with ClassCastException.
        presenter.onPasswordChanged((MemberAmountPassFindTwoResponse) result);
    }
}
