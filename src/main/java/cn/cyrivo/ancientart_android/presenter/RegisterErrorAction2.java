/*
 * Error side action that RegisterPresenter2.register attaches with doOnError. It casts the emitted
 * object to Throwable and passes it to onRegisterFailed, which expects an ApiException so it can
 * read its message.
 */
package cn.cyrivo.ancientart_android.presenter;

import rx.functions.Action1;

final class RegisterErrorAction2 implements Action1 {
    private final RegisterPresenter2 owner;

    private RegisterErrorAction2(RegisterPresenter2 registerPresenter2) {
        this.owner = registerPresenter2;
    }

    public static Action1 create(RegisterPresenter2 registerPresenter2) {
        return new RegisterErrorAction2(registerPresenter2);
    }

    @Override
    public void call(Object object) {
        owner.onRegisterFailed((Throwable) object);
    }
}
