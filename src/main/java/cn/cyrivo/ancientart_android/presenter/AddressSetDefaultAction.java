/*
 * Delivers a successful set-default-address result to AddressPresenter. The untyped result is cast
 * to MemberAddressSetDefaultResponse and handed to onDefaultAddressSet on the presenter given to
 * create.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.MemberAddressSetDefaultResponse;

final class AddressSetDefaultAction implements SuccessCallback {
    private final AddressPresenter owner;

    private AddressSetDefaultAction(AddressPresenter addressPresenter) {
        this.owner = addressPresenter;
    }

    public static SuccessCallback create(AddressPresenter addressPresenter) {
        return new AddressSetDefaultAction(addressPresenter);
    }

    @Override
    public void onSuccess(Object object) {
        this.owner.onDefaultAddressSet((MemberAddressSetDefaultResponse) object);
    }
}
