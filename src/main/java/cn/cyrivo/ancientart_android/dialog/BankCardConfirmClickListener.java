/*
 * Click listener bound to one BankCardDialog that forwards each click, with its view, to that
 * dialog's onConfirmClicked and keeps no other state.
 */
package cn.cyrivo.ancientart_android.dialog;

import android.view.View;

final class BankCardConfirmClickListener implements View.OnClickListener {
    private final BankCardDialog dialog;

    private BankCardConfirmClickListener(BankCardDialog bankCardDialog) {
        this.dialog = bankCardDialog;
    }

    /**
     * This factory is the only way to build one, because the constructor is private.
     */
    public static View.OnClickListener create(BankCardDialog bankCardDialog) {
        return new BankCardConfirmClickListener(bankCardDialog);
    }

    @Override
    public void onClick(View view) {
        this.dialog.onConfirmClicked(view);
    }
}
