/*
 * Forwards a click, with the clicked view, to the red-page margin dialog's onRootClick. The
 * constructor is private, so instances come only from create.
 */
package cn.cyrivo.ancientart_android.dialog;

import android.view.View;

final class RedPageMarginDialogListener implements View.OnClickListener {
	private final RedPageMarginDialog dialog;

	private RedPageMarginDialogListener(RedPageMarginDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.onRootClick(view);
	}

	public static View.OnClickListener create(RedPageMarginDialog dialog) {
		return new RedPageMarginDialogListener(dialog);
	}
}
