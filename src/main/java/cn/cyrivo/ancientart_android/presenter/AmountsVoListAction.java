/*
 * Receives the list produced for AmountsPresenter.loadDownAmounts on success. It passes the list
 * to showDownAmounts, which shows it as amount details.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;

import java.util.List;

final class AmountsVoListAction implements SuccessCallback {
    private final AmountsPresenter owner;

    private AmountsVoListAction(AmountsPresenter amountsPresenter) {
        this.owner = amountsPresenter;
    }

    public static SuccessCallback create(AmountsPresenter amountsPresenter) {
        return new AmountsVoListAction(amountsPresenter);
    }

    @Override
    public void onSuccess(Object object) {
        this.owner.showDownAmounts((List) object);
    }
}
