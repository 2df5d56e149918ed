/*
 * Delivers a successful address-list result to AddressPresenter. The untyped result is cast to
 * MemberAddressListResponse and passed to onAddressListLoaded on the presenter given to create.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.MemberAddressListResponse;

final class AddressListAction implements SuccessCallback {
    private final AddressPresenter owner;

    private AddressListAction(AddressPresenter addressPresenter) {
        this.owner = addressPresenter;
    }

    public static SuccessCallback create(AddressPresenter addressPresenter) {
        return new AddressListAction(addressPresenter);
    }

    @Override
    public void onSuccess(Object object) {
        // A result of any other type throws ClassCastException here.
        this.owner.onAddressListLoaded((MemberAddressListResponse) object);
    }
}
