/*
 * Forwards a click, with the clicked view, to the pay-margin dialog's onCancelClick. The
 * constructor is private, so instances come only from create.
 */
package cn.cyrivo.ancientart_android.dialog;

import android.view.View;

final class PayMarginDialogListenerTwo implements View.OnClickListener {
	private final PayMarginDialog dialog;

	private PayMarginDialogListenerTwo(PayMarginDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.onCancelClick(view);
	}

	public static View.OnClickListener create(PayMarginDialog dialog) {
		return new PayMarginDialogListenerTwo(dialog);
	}
}
