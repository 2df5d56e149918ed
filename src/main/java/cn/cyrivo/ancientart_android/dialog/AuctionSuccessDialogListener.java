/*
 * Forwards any click, with the clicked view, to the auction-success dialog's onRootClicked. The
 * private constructor leaves create as the only way to build one.
 */
package cn.cyrivo.ancientart_android.dialog;

import android.view.View;

final class AuctionSuccessDialogListener implements View.OnClickListener {
	private final AuctionSuccessDialog dialog;

	private AuctionSuccessDialogListener(AuctionSuccessDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.onRootClicked(view);
	}

	public static View.OnClickListener create(AuctionSuccessDialog dialog) {
		return new AuctionSuccessDialogListener(dialog);
	}
}
