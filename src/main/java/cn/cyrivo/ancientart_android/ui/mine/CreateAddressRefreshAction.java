/*
 * Raw Action1 callback: each call forwards its object, without inspecting or casting it, to
 * CreateAddressActivity.hideKeyboardOnLayout.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class CreateAddressRefreshAction implements Action1 {
    private final CreateAddressActivity activity;

    private CreateAddressRefreshAction(CreateAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object object) {
        this.activity.hideKeyboardOnLayout(object);
    }

    public static Action1 create(CreateAddressActivity activity) {
        return new CreateAddressRefreshAction(activity);
    }
}
