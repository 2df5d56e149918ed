/*
 * Error hook for MyAssetsPresenter.loadRedPages: casts the received value to Throwable and calls
 * handleRedPageError, which shows the failure message.
 */
package cn.cyrivo.ancientart_android.presenter;

import rx.functions.Action1;

final class RedPageErrorHandler implements Action1{

    private final MyAssetsPresenter presenter;

    private RedPageErrorHandler(MyAssetsPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(MyAssetsPresenter presenter) {
        return new RedPageErrorHandler(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.handleRedPageError((Throwable) o);
    }

}
