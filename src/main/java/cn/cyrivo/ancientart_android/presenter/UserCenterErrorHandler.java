/*
 * Error hook bound to a LoginPresenter2: casts the received value to Throwable and hands it to the
 * presenter's handleLoginError.
 */
package cn.cyrivo.ancientart_android.presenter;

import rx.functions.Action1;

final class UserCenterErrorHandler implements Action1{

    private final LoginPresenter2 presenter;

    private UserCenterErrorHandler(LoginPresenter2 presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(LoginPresenter2 presenter) {
        return new UserCenterErrorHandler(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.handleLoginError((Throwable) o);
    }

}
