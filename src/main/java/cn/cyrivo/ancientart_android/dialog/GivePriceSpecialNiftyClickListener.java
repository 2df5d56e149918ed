/*
 * Click listener that pairs a GivePriceSpecialDialog with a NiftyBuilderDialog and, on each click,
 * calls onConfirmCancel on the first with the second and the clicked view.
 */
package cn.cyrivo.ancientart_android.dialog;

import android.view.View;

import cn.cyrivo.ancientart_android.ui.widget.NiftyBuilderDialog;

final class GivePriceSpecialNiftyClickListener implements View.OnClickListener {
    private final GivePriceSpecialDialog dialog;
    /**
     * This is fixed at creation, so each NiftyBuilderDialog needs its own listener instance.
     */
    private final NiftyBuilderDialog niftyDialog;

    private GivePriceSpecialNiftyClickListener(GivePriceSpecialDialog givePriceSpecialDialog, NiftyBuilderDialog niftyBuilderDialog) {
        this.dialog = givePriceSpecialDialog;
        this.niftyDialog = niftyBuilderDialog;
    }

    /**
     * This is the only way to build one, because the constructor is private.
     */
    public static View.OnClickListener create(GivePriceSpecialDialog givePriceSpecialDialog, NiftyBuilderDialog niftyBuilderDialog) {
        return new GivePriceSpecialNiftyClickListener(givePriceSpecialDialog, niftyBuilderDialog);
    }

    @Override
    public void onClick(View view) {
        this.dialog.onConfirmCancel(this.niftyDialog, view);
    }
}
