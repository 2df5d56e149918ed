/*
 * Forwards a click, with the clicked view, to the pay-margin dialog's onLayoutClick. The
 * constructor is private, so instances come only from create.
 */
package cn.cyrivo.ancientart_android.dialog;

import android.view.View;

final class PayMarginDialogListenerOne implements View.OnClickListener {
	private final PayMarginDialog dialog;

	private PayMarginDialogListenerOne(PayMarginDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.onLayoutClick(view);
	}

	public static View.OnClickListener create(PayMarginDialog dialog) {
		return new PayMarginDialogListenerOne(dialog);
	}
}
