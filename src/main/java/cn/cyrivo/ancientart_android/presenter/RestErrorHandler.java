/*
 * Error hook for RestRequestPresenter.submit: casts the received value to Throwable and passes it
 * to handleError, which shows the error message.
 */
package cn.cyrivo.ancientart_android.presenter;

import rx.functions.Action1;

final class RestErrorHandler implements Action1 {

    private final RestRequestPresenter presenter;

    private RestErrorHandler(RestRequestPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(RestRequestPresenter presenter) {
        return new RestErrorHandler(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.handleError((Throwable) o);
    }

}
