/*
 * Success callback bound to a LoginPresenter2: casts the emitted value to MyRedPageResponse and
 * passes it to showLoginRedPages on the presenter captured by create.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.MyRedPageResponse;

final class UserCenterRedPageCallback implements SuccessCallback {

    private final LoginPresenter2 presenter;

    private UserCenterRedPageCallback(LoginPresenter2 presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(LoginPresenter2 presenter) {
        return new UserCenterRedPageCallback(presenter);
    }

    @Override
    public void onSuccess(Object o) {
        presenter.showLoginRedPages((MyRedPageResponse) o);
    }

}
