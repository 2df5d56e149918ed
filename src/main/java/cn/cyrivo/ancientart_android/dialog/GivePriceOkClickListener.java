/*
 * Click listener bound to one GivePriceDialog that sends each click, with its view, to that
 * dialog's onOkClick and holds no other state.
 */
package cn.cyrivo.ancientart_android.dialog;

import android.view.View;

final class GivePriceOkClickListener implements View.OnClickListener {
    private final GivePriceDialog dialog;

    private GivePriceOkClickListener(GivePriceDialog givePriceDialog) {
        this.dialog = givePriceDialog;
    }

    /**
     * This is the only way to build one, because the constructor is private.
     */
    public static View.OnClickListener create(GivePriceDialog givePriceDialog) {
        return new GivePriceOkClickListener(givePriceDialog);
    }

    @Override
    public void onClick(View view) {
        this.dialog.onOkClick(view);
    }
}
