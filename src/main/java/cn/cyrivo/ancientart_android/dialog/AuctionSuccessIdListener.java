/*
 * Captures an auction id at creation and passes that fixed id, with the clicked view, to the
 * dialog's onPayClicked on every click. A different id needs a new listener.
 */
package cn.cyrivo.ancientart_android.dialog;

import android.view.View;

final class AuctionSuccessIdListener implements View.OnClickListener {
	private final AuctionSuccessDialog dialog;
	private final long auctionId;

	private AuctionSuccessIdListener(AuctionSuccessDialog dialog, long auctionId) {
		this.dialog = dialog;
		this.auctionId = auctionId;
	}

	@Override
	public void onClick(View view) {
		dialog.onPayClicked(auctionId, view);
	}

	public static View.OnClickListener create(AuctionSuccessDialog dialog, long auctionId) {
		return new AuctionSuccessIdListener(dialog, auctionId);
	}
}
