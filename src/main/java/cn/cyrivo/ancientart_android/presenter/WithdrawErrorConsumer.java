/*
 * Action1 run by doOnError on the kind 44 path of WithdrawConfirmPresenter.submit; it passes the
 * error to handleWithdrawError, which reports it through view.onError.
 */
package cn.cyrivo.ancientart_android.presenter;

import rx.functions.Action1;

final class WithdrawErrorConsumer implements Action1 {
    private final WithdrawConfirmPresenter presenter;

    private WithdrawErrorConsumer(WithdrawConfirmPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(WithdrawConfirmPresenter presenter) {
        return new WithdrawErrorConsumer(presenter);
    }

    @Override
    public void call(Object object) {
        presenter.handleWithdrawError((Throwable) object);
    }

}
