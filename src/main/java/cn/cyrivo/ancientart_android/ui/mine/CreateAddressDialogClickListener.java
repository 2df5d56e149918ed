/*
 * Click handler bound to one NiftyBuilderDialog. Each click passes that dialog and the clicked
 * view to CreateAddressActivity.onSaveDialogExit.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import android.view.View;

import cn.cyrivo.ancientart_android.ui.widget.NiftyBuilderDialog;

final class CreateAddressDialogClickListener
        implements View.OnClickListener {
    private final CreateAddressActivity activity;
    /**
     * Set only by the constructor, so the listener stays tied to the single dialog passed to
     * create.
     */
    private final NiftyBuilderDialog dialog;

    private CreateAddressDialogClickListener(CreateAddressActivity activity, NiftyBuilderDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.onSaveDialogExit(dialog, view);
    }

    public static View.OnClickListener create(CreateAddressActivity activity, NiftyBuilderDialog dialog) {
        return new CreateAddressDialogClickListener(activity, dialog);
    }
}
