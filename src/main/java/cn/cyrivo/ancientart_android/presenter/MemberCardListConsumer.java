/*
 * Adapts SuccessCallback for WithdrawPresenter: each success value is cast to
 * MemberCardListResponse and handed to onBankCardsLoaded; any other type throws
 * ClassCastException.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.MemberCardListResponse;

final class MemberCardListConsumer implements SuccessCallback {
    private final WithdrawPresenter presenter;

    private MemberCardListConsumer(WithdrawPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(WithdrawPresenter presenter) {
        return new MemberCardListConsumer(presenter);
    }

    @Override
    public void onSuccess(Object object) {
        presenter.onBankCardsLoaded((MemberCardListResponse) object);
    }

}
