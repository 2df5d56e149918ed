/*
 * Adapts SuccessCallback for WithdrawPresenter: each success value is cast to
 * MemberWithdrawResponse and handed to onWithdrawSucceeded; any other type throws
 * ClassCastException.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.MemberWithdrawResponse;

final class MemberWithdrawConsumer implements SuccessCallback {
    private final WithdrawPresenter presenter;

    private MemberWithdrawConsumer(WithdrawPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(WithdrawPresenter presenter) {
        return new MemberWithdrawConsumer(presenter);
    }

    @Override
    public void onSuccess(Object object) {
        presenter.onWithdrawSucceeded((MemberWithdrawResponse) object);
    }

}
