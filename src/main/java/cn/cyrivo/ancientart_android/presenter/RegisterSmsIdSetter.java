/*
 * Side-effect action on the registration SMS stream that casts each emitted id to Long and stores
 * it in the presenter through storeSmsId.
 */
package cn.cyrivo.ancientart_android.presenter;

import rx.functions.Action1;

final class RegisterSmsIdSetter implements Action1 {
    private final PhoneVerifyPresenter presenter;

    private RegisterSmsIdSetter(PhoneVerifyPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(PhoneVerifyPresenter presenter) {
        return new RegisterSmsIdSetter(presenter);
    }

    @Override
    public void call(Object ret) {
        presenter.storeSmsId((Long) ret);
    }
}
