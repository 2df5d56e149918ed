/*
 * Error action for the password-reset request that casts the failure to Throwable and forwards it
 * to PasswordResetPresenter.onError3, which hands it to the view as an ApiException.
 */
package cn.cyrivo.ancientart_android.presenter;

import rx.functions.Action1;

final class PasswordErrorCallback implements Action1 {
    private final PasswordResetPresenter presenter;

    private PasswordErrorCallback(PasswordResetPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(PasswordResetPresenter presenter) {
        return new PasswordErrorCallback(presenter);
    }

    @Override
    public void call(Object err) {
        presenter.onError3((Throwable) err);
    }
}
