/*
 * Success callback for RechargePresenter.recharge that passes the MemberRechargeResponse to the
 * view through deliverRecharge.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.MemberRechargeResponse;

final class RechargeShowAction implements SuccessCallback {
    private final RechargePresenter presenter;

    private RechargeShowAction(RechargePresenter rechargePresenter) {
        this.presenter = rechargePresenter;
    }

    public static SuccessCallback create(RechargePresenter rechargePresenter) {
        return new RechargeShowAction(rechargePresenter);
    }

    @Override
    public void onSuccess(Object obj) {
        // Uses the static bridge because showRecharge is private; a value of another type makes
        // the cast throw.
        RechargePresenter.deliverRecharge(this.presenter, (MemberRechargeResponse) obj);
    }
}
