/*
 * Raw RxJava Action1 that delegates every received object, as a plain Object, to
 * CreateAddressActivity.onCommitTracked.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class CreateAddressNextAction implements Action1 {
    private final CreateAddressActivity activity;

    private CreateAddressNextAction(CreateAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object object) {
        this.activity.onCommitTracked(object);
    }

    public static Action1 create(CreateAddressActivity activity) {
        return new CreateAddressNextAction(activity);
    }
}
