/*
 * Carries the success of WithdrawConfirmPresenter.submit on the kind 44 order ids path to
 * onWithdrawDone, which ignores the RestResponse and calls view.onDone.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.api.RestResponse;
import cn.cyrivo.ancientart_android.base.SuccessCallback;

final class WithdrawConsumer implements SuccessCallback {
    private final WithdrawConfirmPresenter presenter;

    private WithdrawConsumer(WithdrawConfirmPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(WithdrawConfirmPresenter presenter) {
        return new WithdrawConsumer(presenter);
    }

    @Override
    public void onSuccess(Object object) {
        presenter.onWithdrawDone((RestResponse) object);
    }

}
