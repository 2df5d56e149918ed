/*
 * Passes a successful result to MobileRegisterPresenter.onSmsSent after casting it to Long, so the
 * stream must emit a Long or the cast throws.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;

final class CountdownAction implements SuccessCallback {
    private final MobileRegisterPresenter presenter;

    private CountdownAction(MobileRegisterPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(final MobileRegisterPresenter presenter) {
        return new CountdownAction(presenter);
    }

    @Override
    public void onSuccess(Object o) {
        presenter.onSmsSent((Long) o);
    }
}
