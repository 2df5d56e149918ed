/*
 * Forwards a click, with the clicked view, to the address dialog's onConfirmClicked. The
 * constructor is private, so create is the only way to build one.
 */
package cn.cyrivo.ancientart_android.dialog;

import android.view.View;

final class AddressDialogListener implements View.OnClickListener {
	private final AddressDialog dialog;

	private AddressDialogListener(AddressDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.onConfirmClicked(view);
	}

	public static View.OnClickListener create(AddressDialog dialog) {
		return new AddressDialogListener(dialog);
	}
}
