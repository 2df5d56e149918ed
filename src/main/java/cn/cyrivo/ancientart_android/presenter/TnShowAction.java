/*
 * Success callback for PaymentPresenter.requestMemberRechargeSecondary that shows the mapped tn
 * string via deliverMessageAlt and view.showMessage.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;

final class TnShowAction implements SuccessCallback {
    private final PaymentPresenter presenter;

    private TnShowAction(PaymentPresenter paymentPresenter) {
        this.presenter = paymentPresenter;
    }

    public static SuccessCallback create(PaymentPresenter paymentPresenter) {
        return new TnShowAction(paymentPresenter);
    }

    @Override
    public void onSuccess(Object obj) {
        // Expects the String from MemberRechargeTnMapperSecondary; another type makes the cast
        // throw.
        PaymentPresenter.deliverMessageAlt(this.presenter, (String) obj);
    }
}
