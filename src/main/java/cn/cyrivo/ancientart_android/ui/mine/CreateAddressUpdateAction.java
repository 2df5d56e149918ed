/*
 * Raw Action1 callback whose call forwards the received object, with no cast, to
 * CreateAddressActivity.setDefaultAddress.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class CreateAddressUpdateAction implements Action1 {
    private final CreateAddressActivity activity;

    private CreateAddressUpdateAction(CreateAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object object) {
        this.activity.setDefaultAddress(object);
    }

    public static Action1 create(CreateAddressActivity activity) {
        return new CreateAddressUpdateAction(activity);
    }
}
