/*
 * Receives the mapped list from AmountsPresenter.loadAmounts on success. It passes that list, as a
 * raw List, to showAmounts, which hands it to the view.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;

import java.util.List;

final class AmountsAction implements SuccessCallback {
    private final AmountsPresenter owner;

    private AmountsAction(AmountsPresenter amountsPresenter) {
        this.owner = amountsPresenter;
    }

    public static SuccessCallback create(AmountsPresenter amountsPresenter) {
        return new AmountsAction(amountsPresenter);
    }

    @Override
    public void onSuccess(Object object) {
        this.owner.showAmounts((List) object);
    }
}
