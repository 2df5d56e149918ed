/*
 * Forwards a click, with the clicked view, to the pay-margin dialog's onPayClick. The constructor
 * is private, so instances come only from create.
 */
package cn.cyrivo.ancientart_android.dialog;

import android.view.View;

final class PayMarginDialogListenerThree implements View.OnClickListener {
	private final PayMarginDialog dialog;

	private PayMarginDialogListenerThree(PayMarginDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.onPayClick(view);
	}

	public static View.OnClickListener create(PayMarginDialog dialog) {
		return new PayMarginDialogListenerThree(dialog);
	}
}
