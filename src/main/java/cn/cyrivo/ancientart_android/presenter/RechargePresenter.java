/*
 * Handles member recharge: it checks the amount, sends it through HashUtils.hash and shows the
 * response. It also confirms a pay record and masks a phone number for display. The amount field
 * is separate state that the view sets and reads, while recharge uses its own parameter, not that
 * field.
 */
package cn.cyrivo.ancientart_android.presenter;

import android.text.TextUtils;

import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.manager.ApiManager;
import cn.cyrivo.ancientart_android.model.MemberRechargeResponse;
import cn.cyrivo.ancientart_android.model.PayRecordConfirmResponse;
import cn.cyrivo.ancientart_android.view.MemberView.RechargeView;
import cn.cyrivo.ancientart_android.utils.helpers.HashUtils;

public class RechargePresenter extends BasePresenter<RechargeView> {
    private String amount;

    public RechargePresenter(RechargeView view) {
        super(view);
    }

    public void recharge(String memberId, String amount) {
        // An empty or null amount stops here with a fixed failure message, and no request is sent.
        if (TextUtils.isEmpty(amount)) {
            this.view.showFailure("金额不为0");
        } else {
            // The request carries the HashUtils.hash form of the amount, not the raw text.
            addSubscription(ApiManager.getInstance().rechargeMember(memberId, HashUtils.hash(amount)).subscribe(createSubscriber(RechargeShowAction.create(this))));
        }
    }

    private void showRecharge(MemberRechargeResponse response) {
        this.view.showRecharge(response);
    }

    public String getAmount() {
        // Returns "" in place of null, so callers never get null.
        return TextUtils.isEmpty(this.amount) ? "" : this.amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void confirmPayRecord(int storePayRecordId, String randomCode) {
        // Uses createSilentSubscriber rather than createSubscriber; a success goes to
        // PayRecordConfirmCallback.
        addSubscription(ApiManager.getInstance().confirmPayRecord(storePayRecordId, randomCode).subscribe(createSilentSubscriber(PayRecordConfirmCallback.create(this))));
    }

    private void showPayRecordConfirm(PayRecordConfirmResponse response) {
        this.view.showPayRecordConfirm(response);
    }

    // Hides the middle four digits of an 11-digit phone number
    public void showMaskedPhone(String phone) {
        // Example: "12345678901" keeps indexes 0-2 and 7-10, giving "123****8901". Any other
        // length shows nothing, and phone must be non-null.
        if (phone.length() == 11) {
            String resultPhone = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
            this.view.showMessage(resultPhone);
        }
    }

    static void deliverRecharge(RechargePresenter presenter, MemberRechargeResponse response) {
        presenter.showRecharge(response);
    }

    static void deliverPayRecordConfirm(RechargePresenter presenter, PayRecordConfirmResponse response) {
        presenter.showPayRecordConfirm(response);
    }
}
