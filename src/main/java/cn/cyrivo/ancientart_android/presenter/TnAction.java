/*
 * Success callback for PaymentPresenter.requestMemberRecharge that shows the mapped tn string via
 * deliverMessage and view.showMessage.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;

final class TnAction implements SuccessCallback {
    private final PaymentPresenter presenter;

    private TnAction(PaymentPresenter paymentPresenter) {
        this.presenter = paymentPresenter;
    }

    public static SuccessCallback create(PaymentPresenter paymentPresenter) {
        return new TnAction(paymentPresenter);
    }

    @Override
    public void onSuccess(Object obj) {
        // The value is the String from MemberRechargeTnMapper; anything else makes the cast throw.
        PaymentPresenter.deliverMessage(this.presenter, (String) obj);
    }
}
