/*
 * Delivers a successful address-delete result to AddressPresenter. The callback receives the
 * untyped result, casts it to MemberAddressDeleteResponse and passes it to the presenter given to
 * create.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.MemberAddressDeleteResponse;

final class AddressDeleteAction implements SuccessCallback {
    private final AddressPresenter owner;

    private AddressDeleteAction(AddressPresenter addressPresenter) {
        this.owner = addressPresenter;
    }

    public static SuccessCallback create(AddressPresenter addressPresenter) {
        return new AddressDeleteAction(addressPresenter);
    }

    @Override
    public void onSuccess(Object object) {
        // A result of any other type throws ClassCastException here, before the presenter is
        // called.
        this.owner.onAddressDeleted((MemberAddressDeleteResponse) object);
    }
}
