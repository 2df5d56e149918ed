/*
 * Receives the list produced for AmountsPresenter.loadFilteredAmounts on success. It passes the
 * list to showFilteredAmounts, which shows it as amount details.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;

import java.util.List;

final class AmountsListAction implements SuccessCallback {
    private final AmountsPresenter owner;

    private AmountsListAction(AmountsPresenter amountsPresenter) {
        this.owner = amountsPresenter;
    }

    public static SuccessCallback create(AmountsPresenter amountsPresenter) {
        return new AmountsListAction(amountsPresenter);
    }

    @Override
    public void onSuccess(Object object) {
        this.owner.showFilteredAmounts((List) object);
    }
}
