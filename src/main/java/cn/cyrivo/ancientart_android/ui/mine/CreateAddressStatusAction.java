/*
 * Raw RxJava Action1 that hands every received object, as an Object, to
 * CreateAddressActivity.trackSetDefault.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class CreateAddressStatusAction implements Action1 {
    private final CreateAddressActivity activity;

    private CreateAddressStatusAction(CreateAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object object) {
        this.activity.trackSetDefault(object);
    }

    public static Action1 create(CreateAddressActivity activity) {
        return new CreateAddressStatusAction(activity);
    }
}
