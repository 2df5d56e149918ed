/*
 * Delivers a successful amount-password change to AmountPassPresenter. The untyped result is cast
 * to MemberAmountPassAlterResponse and passed to onAmountPassAltered on the presenter given to
 * create, which shows it in the view.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.MemberAmountPassAlterResponse;

final class AmountPassAction implements SuccessCallback {
    private final AmountPassPresenter owner;

    private AmountPassAction(AmountPassPresenter amountPassPresenter) {
        this.owner = amountPassPresenter;
    }

    public static SuccessCallback create(AmountPassPresenter amountPassPresenter) {
        return new AmountPassAction(amountPassPresenter);
    }

    @Override
    public void onSuccess(Object object) {
        this.owner.onAmountPassAltered((MemberAmountPassAlterResponse) object);
    }
}
