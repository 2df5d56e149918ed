/*
 * Raw Action1 callback that forwards each received object, uncast, to
 * CreateAddressActivity.onSaveAction. Instances are built only through create.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class CreateAddressSaveAction implements Action1 {
    private final CreateAddressActivity activity;

    private CreateAddressSaveAction(CreateAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object object) {
        this.activity.onSaveAction(object);
    }

    public static Action1 create(CreateAddressActivity activity) {
        return new CreateAddressSaveAction(activity);
    }
}
