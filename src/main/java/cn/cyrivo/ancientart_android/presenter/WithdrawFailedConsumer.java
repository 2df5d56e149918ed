/*
 * Action1 for WithdrawPresenter that casts each error to Throwable and hands it to
 * onWithdrawFailed.
 */
package cn.cyrivo.ancientart_android.presenter;

import rx.functions.Action1;

final class WithdrawFailedConsumer implements Action1 {
    private final WithdrawPresenter presenter;

    private WithdrawFailedConsumer(WithdrawPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(WithdrawPresenter presenter) {
        return new WithdrawFailedConsumer(presenter);
    }

    @Override
    public void call(Object object) {
        presenter.onWithdrawFailed((Throwable) object);
    }

}
