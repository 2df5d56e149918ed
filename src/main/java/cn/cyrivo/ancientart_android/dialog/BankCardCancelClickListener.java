/*
 * Click listener bound to one BankCardDialog that forwards each click, with its view, to that
 * dialog's onCancelClicked and keeps no other state.
 */
package cn.cyrivo.ancientart_android.dialog;

import android.view.View;

final class BankCardCancelClickListener implements View.OnClickListener {
    private final BankCardDialog dialog;

    private BankCardCancelClickListener(BankCardDialog bankCardDialog) {
        this.dialog = bankCardDialog;
    }

    /**
     * This factory is the only way to build one, because the constructor is private.
     */
    public static View.OnClickListener create(BankCardDialog bankCardDialog) {
        return new BankCardCancelClickListener(bankCardDialog);
    }

    @Override
    public void onClick(View view) {
        this.dialog.onCancelClicked(view);
    }
}
