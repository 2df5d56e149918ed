/*
 * Click listener that holds one AuctionSuccessDialog and forwards every click to that dialog's
 * onCancelClicked, passing the clicked view through unchanged.
 */
package cn.cyrivo.ancientart_android.dialog;

import android.view.View;

final class AuctionSuccessClickListener implements View.OnClickListener {
    private final AuctionSuccessDialog dialog;

    private AuctionSuccessClickListener(AuctionSuccessDialog auctionSuccessDialog) {
        this.dialog = auctionSuccessDialog;
    }

    /**
     * This factory is the only way to build one, because the constructor is private.
     */
    public static View.OnClickListener create(AuctionSuccessDialog auctionSuccessDialog) {
        return new AuctionSuccessClickListener(auctionSuccessDialog);
    }

    @Override
    public void onClick(View view) {
        this.dialog.onCancelClicked(view);
    }
}
