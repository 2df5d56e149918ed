/*
 * Click listener that pairs a GivePriceDialog with a NiftyBuilderDialog and a string and, on each
 * click, calls onConfirmOk with both of them and the clicked view.
 */
package cn.cyrivo.ancientart_android.dialog;

import android.view.View;

import cn.cyrivo.ancientart_android.ui.widget.NiftyBuilderDialog;

final class GivePriceNiftyTextClickListener implements View.OnClickListener {
    private final GivePriceDialog dialog;
    private final NiftyBuilderDialog niftyDialog;
    /**
     * The string is captured at creation and passed unchanged on every click, so if the caller
     * later reassigns its own variable, this listener does not see the change.
     */
    private final String text;

    private GivePriceNiftyTextClickListener(GivePriceDialog givePriceDialog, NiftyBuilderDialog niftyBuilderDialog, String str) {
        this.dialog = givePriceDialog;
        this.niftyDialog = niftyBuilderDialog;
        this.text = str;
    }

    /**
     * This is the only way to build one, because the constructor is private.
     */
    public static View.OnClickListener create(GivePriceDialog givePriceDialog, NiftyBuilderDialog niftyBuilderDialog, String str) {
        return new GivePriceNiftyTextClickListener(givePriceDialog, niftyBuilderDialog, str);
    }

    @Override
    public void onClick(View view) {
        this.dialog.onConfirmOk(this.niftyDialog, this.text, view);
    }
}
