/*
 * Error action on the verifyCode stream that casts the failure to Throwable and forwards it to
 * onError2, which reports it to the view.
 */
package cn.cyrivo.ancientart_android.presenter;

import rx.functions.Action1;

final class VerifyErrorCallback implements Action1 {
    private final PhoneVerifyPresenter presenter;

    private VerifyErrorCallback(PhoneVerifyPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(PhoneVerifyPresenter presenter) {
        return new VerifyErrorCallback(presenter);
    }

    @Override
    public void call(Object err) {
        presenter.onError2((Throwable) err);
    }
}
