/*
 * Carries the success of WithdrawConfirmPresenter.submit on the single order id path, taken for
 * every kind except 44, to onSubmitDone, which ignores the RestResponse and calls view.onDone.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.api.RestResponse;
import cn.cyrivo.ancientart_android.base.SuccessCallback;

final class SubmitConsumer implements SuccessCallback {
    private final WithdrawConfirmPresenter presenter;

    private SubmitConsumer(WithdrawConfirmPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(WithdrawConfirmPresenter presenter) {
        return new SubmitConsumer(presenter);
    }

    @Override
    public void onSuccess(Object object) {
        presenter.onSubmitDone((RestResponse) object);
    }

}
