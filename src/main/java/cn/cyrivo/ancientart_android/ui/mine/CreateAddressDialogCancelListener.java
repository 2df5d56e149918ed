/*
 * Click handler bound to one NiftyBuilderDialog: each click calls
 * CreateAddressActivity.onSaveDialogConfirm with that dialog and the clicked view.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import android.view.View;

import cn.cyrivo.ancientart_android.ui.widget.NiftyBuilderDialog;

final class CreateAddressDialogCancelListener
        implements View.OnClickListener {
    private final CreateAddressActivity activity;
    /**
     * Captured once in the constructor and never reassigned, so clicks always act on the dialog
     * given to create.
     */
    private final NiftyBuilderDialog dialog;

    private CreateAddressDialogCancelListener(CreateAddressActivity activity, NiftyBuilderDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.onSaveDialogConfirm(dialog, view);
    }

    public static View.OnClickListener create(CreateAddressActivity activity, NiftyBuilderDialog dialog) {
        return new CreateAddressDialogCancelListener(activity, dialog);
    }
}
