/*
 * Success callback that passes the emitted value, cast to Long, to
 * MobileRegisterPresenter.onSmsIdReceived.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;

final class ReminderConfirmAction implements SuccessCallback {
    private final MobileRegisterPresenter presenter;

    private ReminderConfirmAction(MobileRegisterPresenter mobileRegisterPresenter) {
        this.presenter = mobileRegisterPresenter;
    }

    public static SuccessCallback create(MobileRegisterPresenter mobileRegisterPresenter) {
        return new ReminderConfirmAction(mobileRegisterPresenter);
    }

    @Override
    public void onSuccess(Object obj) {
        // Called directly, unlike the static bridges elsewhere; any value other than a Long makes
        // the cast throw.
        this.presenter.onSmsIdReceived((Long) obj);
    }
}
