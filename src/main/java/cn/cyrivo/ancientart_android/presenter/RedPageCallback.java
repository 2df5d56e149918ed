/*
 * Success callback for MyAssetsPresenter.loadRedPages: casts the emitted value to
 * MyRedPageResponse and passes it to showRedPages, which forwards it to the view.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.MyRedPageResponse;

final class RedPageCallback implements SuccessCallback {

    private final MyAssetsPresenter presenter;

    private RedPageCallback(MyAssetsPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(MyAssetsPresenter presenter) {
        return new RedPageCallback(presenter);
    }

    @Override
    public void onSuccess(Object o) {
        presenter.showRedPages((MyRedPageResponse) o);
    }

}
