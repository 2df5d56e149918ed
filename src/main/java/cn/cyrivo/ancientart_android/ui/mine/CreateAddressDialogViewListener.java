/*
 * Click handler that calls the static CreateAddressActivity.onDialogCancel with its captured
 * dialog and the clicked view. It holds no activity reference at all.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import android.view.View;

import cn.cyrivo.ancientart_android.ui.widget.NiftyBuilderDialog;

final class CreateAddressDialogViewListener
        implements View.OnClickListener {
    private final NiftyBuilderDialog dialog;

    private CreateAddressDialogViewListener(NiftyBuilderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        CreateAddressActivity.onDialogCancel(dialog, view);
    }

    public static View.OnClickListener create(NiftyBuilderDialog dialog) {
        return new CreateAddressDialogViewListener(dialog);
    }
}
