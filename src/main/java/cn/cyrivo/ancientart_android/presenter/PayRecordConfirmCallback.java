/*
 * Success handler bound to one RechargePresenter. It casts each emitted value to
 * PayRecordConfirmResponse and passes both the presenter and the response to the static
 * RechargePresenter.deliverPayRecordConfirm, not to an instance method.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.PayRecordConfirmResponse;

final class PayRecordConfirmCallback implements SuccessCallback {
    private final RechargePresenter owner;

    private PayRecordConfirmCallback(RechargePresenter rechargePresenter) { this.owner = rechargePresenter; }

    public static SuccessCallback create(RechargePresenter rechargePresenter) {
        return new PayRecordConfirmCallback(rechargePresenter);
    }

    @Override
    public void onSuccess(Object object) { RechargePresenter.deliverPayRecordConfirm(owner, (PayRecordConfirmResponse) object); }
}
