/*
 * Forwards a click, with the clicked view, to the remind dialog's onRightClick. The private
 * constructor leaves create as the only way to build one.
 */
package cn.cyrivo.ancientart_android.dialog;

import android.view.View;

final class RemindDialogListenerOne implements View.OnClickListener {
	private final RemindDialog dialog;

	private RemindDialogListenerOne(RemindDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.onRightClick(view);
	}

	public static View.OnClickListener create(RemindDialog dialog) {
		return new RemindDialogListenerOne(dialog);
	}
}
