package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;

/**
 * Delivers the Long produced by SmsIdMapper to SmsCodePresenter.onSmsId. It is built only through
 * create.
 */
final class SmsIdCallback implements SuccessCallback {

    private final SmsCodePresenter presenter;

    private SmsIdCallback(final SmsCodePresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(final SmsCodePresenter presenter) {
        return new SmsIdCallback(presenter);
    }

    @Override
    public void onSuccess(final Object result) {
        // The cast holds because the preceding map step emits a Long.
        presenter.onSmsId((Long) result);
    }
}
