/*
 * Delivers a successful card-bind result. It casts the result to MemberCardBindResponse and hands
 * it to onBindSuccess on the BankCardBindPresenter that created this callback through create.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.MemberCardBindResponse;

final class MemberCardBindAction implements SuccessCallback {
    private final BankCardBindPresenter owner;

    private MemberCardBindAction(BankCardBindPresenter bankCardBindPresenter) {
        this.owner = bankCardBindPresenter;
    }

    public static SuccessCallback create(BankCardBindPresenter bankCardBindPresenter) {
        return new MemberCardBindAction(bankCardBindPresenter);
    }

    @Override
    public void onSuccess(Object object) {
        this.owner.onBindSuccess((MemberCardBindResponse) object);
    }
}
