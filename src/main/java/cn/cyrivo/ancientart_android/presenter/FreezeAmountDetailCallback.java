/*
 * Success handler for FreezeAmountDetailPresenter.loadFreezeDetail, bound at creation to one
 * presenter. It casts the emitted value to FreezeAmountDetailResponse and forwards it to
 * onFreezeDetailLoaded, which passes it unchanged to the view.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.FreezeAmountDetailResponse;

final class FreezeAmountDetailCallback implements SuccessCallback {
    private final FreezeAmountDetailPresenter owner;

    private FreezeAmountDetailCallback(FreezeAmountDetailPresenter freezeAmountDetailPresenter) {
        this.owner = freezeAmountDetailPresenter;
    }

    public static SuccessCallback create(FreezeAmountDetailPresenter freezeAmountDetailPresenter) {
        return new FreezeAmountDetailCallback(freezeAmountDetailPresenter);
    }

    @Override
    public void onSuccess(Object object) {
        // The cast assumes the detail request emits a FreezeAmountDetailResponse; any other type
        // throws ClassCastException here.
        owner.onFreezeDetailLoaded((FreezeAmountDetailResponse) object);
    }
}
