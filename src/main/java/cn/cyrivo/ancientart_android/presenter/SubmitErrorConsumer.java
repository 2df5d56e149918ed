/*
 * Action1 run by doOnError on the single order id path of WithdrawConfirmPresenter.submit; it
 * passes the error to handleSubmitError, which reports it through view.onError.
 */
package cn.cyrivo.ancientart_android.presenter;

import rx.functions.Action1;

final class SubmitErrorConsumer implements Action1 {
    private final WithdrawConfirmPresenter presenter;

    private SubmitErrorConsumer(WithdrawConfirmPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(WithdrawConfirmPresenter presenter) {
        return new SubmitErrorConsumer(presenter);
    }

    @Override
    public void call(Object object) {
        presenter.handleSubmitError((Throwable) object);
    }

}
