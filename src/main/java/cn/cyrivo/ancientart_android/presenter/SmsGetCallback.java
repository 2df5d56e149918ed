package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.SmsGetResponse;

/**
 * Delivers an SMS-request reply to SmsCodePresenter.onSmsSent, casting it to SmsGetResponse. The
 * private constructor leaves create as the only factory.
 */
final class SmsGetCallback implements SuccessCallback {

    private final SmsCodePresenter presenter;

    private SmsGetCallback(final SmsCodePresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(final SmsCodePresenter presenter) {
        return new SmsGetCallback(presenter);
    }

    @Override
    public void onSuccess(final Object result) {
        // A non-null result of any other type fails here with ClassCastException.
        presenter.onSmsSent((SmsGetResponse) result);
    }
}
