/*
 * doOnError action for RegisterPresenter2.requestSmsId. It casts the error to Throwable and passes
 * it to onSmsIdFailed, which casts it again to ApiException for the view.
 */
package cn.cyrivo.ancientart_android.presenter;

import rx.functions.Action1;

final class SmsIdErrorAction implements Action1 {
    private final RegisterPresenter2 owner;

    private SmsIdErrorAction(RegisterPresenter2 registerPresenter2) {
        this.owner = registerPresenter2;
    }

    public static Action1 create(RegisterPresenter2 registerPresenter2) {
        return new SmsIdErrorAction(registerPresenter2);
    }

    @Override
    public void call(Object object) {
        owner.onSmsIdFailed((Throwable) object);
    }
}
