/*
 * Click listener bound to one GivePriceDialog that sends each click, with its view, to that
 * dialog's onCancelClick and holds no other state.
 */
package cn.cyrivo.ancientart_android.dialog;

import android.view.View;

final class GivePriceCancelClickListener implements View.OnClickListener {
    private final GivePriceDialog dialog;

    private GivePriceCancelClickListener(GivePriceDialog givePriceDialog) {
        this.dialog = givePriceDialog;
    }

    /**
     * This is the only way to build one, because the constructor is private.
     */
    public static View.OnClickListener create(GivePriceDialog givePriceDialog) {
        return new GivePriceCancelClickListener(givePriceDialog);
    }

    @Override
    public void onClick(View view) {
        this.dialog.onCancelClick(view);
    }
}
