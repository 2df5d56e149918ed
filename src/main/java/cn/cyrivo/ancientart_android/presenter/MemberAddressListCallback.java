/*
 * Passes a loaded address list to AddressListPresenter.onAddressesLoaded, casting the untyped
 * result to MemberAddressListResponse. The private constructor leaves create as the only factory,
 * and the presenter reference is fixed.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.MemberAddressListResponse;

final class MemberAddressListCallback implements SuccessCallback {

    private final AddressListPresenter presenter;

    private MemberAddressListCallback(final AddressListPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(final AddressListPresenter presenter) {
        return new MemberAddressListCallback(presenter);
    }

    @Override
    public void onSuccess(final Object result) {
        // A non-null result of any other type fails here with ClassCastException.
        presenter.onAddressesLoaded((MemberAddressListResponse) result);
    }
}
