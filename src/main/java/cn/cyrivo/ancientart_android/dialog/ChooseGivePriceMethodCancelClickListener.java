/*
 * Click listener bound to one ChooseGivePriceMethodDialog that forwards each click with its view
 * to onCancelClicked, so the dialog does all the handling and this class holds nothing but the
 * reference.
 */
package cn.cyrivo.ancientart_android.dialog;

import android.view.View;

final class ChooseGivePriceMethodCancelClickListener implements View.OnClickListener {
    private final ChooseGivePriceMethodDialog dialog;

    private ChooseGivePriceMethodCancelClickListener(ChooseGivePriceMethodDialog chooseGivePriceMethodDialog) {
        this.dialog = chooseGivePriceMethodDialog;
    }

    /**
     * This is the only way to build one, because the constructor is private.
     */
    public static View.OnClickListener create(ChooseGivePriceMethodDialog chooseGivePriceMethodDialog) {
        return new ChooseGivePriceMethodCancelClickListener(chooseGivePriceMethodDialog);
    }

    @Override
    public void onClick(View view) {
        this.dialog.onCancelClicked(view);
    }
}
