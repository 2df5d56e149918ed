/*
 * Header right-button handler whose argument-less onClick only calls
 * CreateAddressActivity.onTitleSave. The private constructor makes create the sole way to build
 * one.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;

final class CreateAddressHeaderBackListener
        implements HeaderLayout.RightImageButtonClickListener {
    private final CreateAddressActivity activity;

    private CreateAddressHeaderBackListener(CreateAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.onTitleSave();
    }

    public static HeaderLayout.RightImageButtonClickListener create(CreateAddressActivity activity) {
        return new CreateAddressHeaderBackListener(activity);
    }
}
