/*
 * Raw RxJava Action1 whose call passes the incoming object straight to
 * CreateAddressActivity.showAddressPicker. Obtain it through create.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class CreateAddressResultAction implements Action1 {
    private final CreateAddressActivity activity;

    private CreateAddressResultAction(CreateAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object object) {
        this.activity.showAddressPicker(object);
    }

    public static Action1 create(CreateAddressActivity activity) {
        return new CreateAddressResultAction(activity);
    }
}
