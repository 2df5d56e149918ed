package cn.cyrivo.ancientart_android.presenter;

import rx.functions.Action1;

/**
 * Action1 that passes a verification error to SmsCodePresenter.onVerifyError. Instances come only
 * from create.
 */
final class ThrowableCallback implements Action1 {

    private final SmsCodePresenter presenter;

    private ThrowableCallback(final SmsCodePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(final SmsCodePresenter presenter) {
        return new ThrowableCallback(presenter);
    }

    @Override
    public void call(final Object e) {
        // The value is cast to Throwable before being handed on.
        presenter.onVerifyError((Throwable) e);
    }
}
