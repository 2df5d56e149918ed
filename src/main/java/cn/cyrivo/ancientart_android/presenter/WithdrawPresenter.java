/*
 * Handles a member withdrawal in three stages that share state through fields. loadBankCards
 * fetches the cards for the stored token. The screen then fills in card, amount and password-set
 * flag through setters, and validateWithdraw checks them locally and tells the view which step
 * comes next. submitWithdraw finally sends the token, card, hashed amount and encrypted verify
 * code to ApiManager. Results and errors arrive through consumer classes that call
 * onBankCardsLoaded, onWithdrawSucceeded or onWithdrawFailed.
 */
package cn.cyrivo.ancientart_android.presenter;

import android.text.TextUtils;

import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.manager.ApiManager;
import cn.cyrivo.ancientart_android.model.MemberCardListResponse;
import cn.cyrivo.ancientart_android.model.MemberWithdrawResponse;
import cn.cyrivo.ancientart_android.utils.AppHelper;
import cn.cyrivo.ancientart_android.utils.helpers.HashUtils;
import cn.cyrivo.ancientart_android.view.MemberView.WithdrawView;
import com.evlador.library.callback.ApiException;

public class WithdrawPresenter extends BasePresenter<WithdrawView> {
    /**
     * Raw text as typed; it is parsed only in validateWithdraw and hashed as is in submitWithdraw.
     */
    private String amount;
    /**
     * Unboxed in validateWithdraw, so it must hold a non-null value by the time an amount passes
     * the minimum check.
     */
    private Boolean amountPasswordSet;
    private String card_number;
    /**
     * Key that submitWithdraw uses to encrypt the verify code, so it must be set before
     * submitting.
     */
    private String encryptKey;
    private String token;
    private String verifyCode;

    public WithdrawPresenter(WithdrawView withdrawView) {
        super(withdrawView);
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void loadBankCards() {
        addSubscription(ApiManager.getInstance().getMemberCardList(this.token).subscribe(createSubscriber(MemberCardListConsumer.create(this))));
    }

    void onBankCardsLoaded(MemberCardListResponse memberCardListResponse) {
        view.showCardList(memberCardListResponse);
    }

    public void setEncryptKey(String encryptKey) {
        this.encryptKey = encryptKey;
    }

    public void setCardNumber(String card_number) {
        this.card_number = card_number;
    }

    /**
     * Checks run in order: card, then amount, then minimum, then pay password. The first failure is
     * the only error shown.
     */
    public void validateWithdraw() {
        if (TextUtils.isEmpty(this.card_number)) {
            view.showError(new ApiException(-1, "请先添加银行卡！"));
        } else if (TextUtils.isEmpty(this.amount)) {
            view.showError(new ApiException(-1, "金额不为0"));
        } else {
            // Stays 0.0 if parsing fails, so non-numeric text such as abc falls into the
            // minimum-amount error below.
            double d = 0.0;
            try {
                d =  Double.parseDouble(this.amount.trim());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Exactly 100.0 passes and 99.99 shows the error. When no amount password is set the
            // view gets onWithdrawSuccess; when one is set it gets onWithdrawFinish.
            if (d < 100.0) {
                view.showError(new ApiException(-1, "由于提现需人工处理，提现金额请大于100元。"));
            } else if (!this.amountPasswordSet) {
                view.onWithdrawSuccess();
            } else {
                view.onWithdrawFinish();
            }
        }
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAmountPasswordSet(Boolean amountPasswordSet) {
        this.amountPasswordSet = amountPasswordSet;
    }

    /**
     * Repeats none of the checks in validateWithdraw. The amount is hashed, and the verify code is
     * encrypted with encryptKey as key.
     */
    public void submitWithdraw() {
        // doOnError lets WithdrawFailedConsumer see the error first; the error then still reaches
        // the subscriber created around MemberWithdrawConsumer.
        addSubscription(ApiManager.getInstance().withdrawMember(this.token, this.card_number, HashUtils.hash(this.amount), AppHelper.encryptPassword(this.verifyCode, this.encryptKey)).doOnError(WithdrawFailedConsumer.create(this)).subscribe(createSubscriber(MemberWithdrawConsumer.create(this))));
    }

    void onWithdrawFailed(Throwable th) {
        // The cast is unchecked, so errors reaching here must be ApiException.
        view.onError((ApiException) th);
    }

    void onWithdrawSucceeded(MemberWithdrawResponse memberWithdrawResponse) {
        view.showWithdraw(memberWithdrawResponse);
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
