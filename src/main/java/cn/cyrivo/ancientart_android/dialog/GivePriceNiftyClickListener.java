/*
 * Click listener that pairs a GivePriceDialog with a NiftyBuilderDialog and, on each click, calls
 * onConfirmCancel with that NiftyBuilderDialog and the clicked view.
 */
package cn.cyrivo.ancientart_android.dialog;

import android.view.View;

import cn.cyrivo.ancientart_android.ui.widget.NiftyBuilderDialog;

final class GivePriceNiftyClickListener implements View.OnClickListener {
    private final GivePriceDialog dialog;
    /**
     * This is fixed at creation, so each NiftyBuilderDialog needs its own listener instance.
     */
    private final NiftyBuilderDialog niftyDialog;

    private GivePriceNiftyClickListener(GivePriceDialog givePriceDialog, NiftyBuilderDialog niftyBuilderDialog) {
        this.dialog = givePriceDialog;
        this.niftyDialog = niftyBuilderDialog;
    }

    /**
     * This is the only way to build one, because the constructor is private.
     */
    public static View.OnClickListener create(GivePriceDialog givePriceDialog, NiftyBuilderDialog niftyBuilderDialog) {
        return new GivePriceNiftyClickListener(givePriceDialog, niftyBuilderDialog);
    }

    @Override
    public void onClick(View view) {
        this.dialog.onConfirmCancel(this.niftyDialog, view);
    }
}
