/*
 * Click handler for one NiftyBuilderDialog that calls CreateAddressActivity.onDiscardConfirm with
 * the captured dialog and the view that was clicked.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import android.view.View;

import cn.cyrivo.ancientart_android.ui.widget.NiftyBuilderDialog;

final class CreateAddressDialogConfirmListener
        implements View.OnClickListener {
    private final CreateAddressActivity activity;
    /**
     * Final and set once, so each dialog instance needs its own listener built through create.
     */
    private final NiftyBuilderDialog dialog;

    private CreateAddressDialogConfirmListener(CreateAddressActivity activity, NiftyBuilderDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.onDiscardConfirm(dialog, view);
    }

    public static View.OnClickListener create(CreateAddressActivity activity, NiftyBuilderDialog dialog) {
        return new CreateAddressDialogConfirmListener(activity, dialog);
    }
}
