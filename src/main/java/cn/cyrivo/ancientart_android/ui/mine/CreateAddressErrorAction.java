/*
 * Raw RxJava Action1 that forwards each received object, untyped, to
 * CreateAddressActivity.hideKeyboardOnProvince. Instances come only from create.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class CreateAddressErrorAction implements Action1 {
    private final CreateAddressActivity activity;

    private CreateAddressErrorAction(CreateAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object object) {
        this.activity.hideKeyboardOnProvince(object);
    }

    public static Action1 create(CreateAddressActivity activity) {
        return new CreateAddressErrorAction(activity);
    }
}
