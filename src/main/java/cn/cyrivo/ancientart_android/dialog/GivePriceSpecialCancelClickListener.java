/*
 * Click listener bound to one GivePriceSpecialDialog that sends each click, with its view, to that
 * dialog's onCancelClick and keeps no state beyond that reference.
 */
package cn.cyrivo.ancientart_android.dialog;

import android.view.View;

final class GivePriceSpecialCancelClickListener implements View.OnClickListener {
    private final GivePriceSpecialDialog dialog;

    private GivePriceSpecialCancelClickListener(GivePriceSpecialDialog givePriceSpecialDialog) {
        this.dialog = givePriceSpecialDialog;
    }

    /**
     * This is the only way to build one, because the constructor is private.
     */
    public static View.OnClickListener create(GivePriceSpecialDialog givePriceSpecialDialog) {
        return new GivePriceSpecialCancelClickListener(givePriceSpecialDialog);
    }

    @Override
    public void onClick(View view) {
        this.dialog.onCancelClick(view);
    }
}
