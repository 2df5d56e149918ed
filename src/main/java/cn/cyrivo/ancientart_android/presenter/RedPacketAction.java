/*
 * Receives the red packet list produced for AmountsPresenter.loadRedPackets on success. It passes
 * the list to showRedPackets, which shows it as red packet amounts.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;

import java.util.List;

final class RedPacketAction implements SuccessCallback {
    private final AmountsPresenter owner;

    private RedPacketAction(AmountsPresenter amountsPresenter) {
        this.owner = amountsPresenter;
    }

    public static SuccessCallback create(AmountsPresenter amountsPresenter) {
        return new RedPacketAction(amountsPresenter);
    }

    @Override
    public void onSuccess(Object object) {
        this.owner.showRedPackets((List) object);
    }
}
