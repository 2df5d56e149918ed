/*
 * Raw Action1 callback whose call passes the received object, unchanged, to
 * CreateAddressActivity.onChooseProvinceCity, with no cast or null check.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class CreateAddressLoadAction implements Action1 {
    private final CreateAddressActivity activity;

    private CreateAddressLoadAction(CreateAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object object) {
        this.activity.onChooseProvinceCity(object);
    }

    public static Action1 create(CreateAddressActivity activity) {
        return new CreateAddressLoadAction(activity);
    }
}
