/*
 * Forwards a click, with the clicked view, to the remind dialog's onLeftClick. The private
 * constructor leaves create as the only way to build one.
 */
package cn.cyrivo.ancientart_android.dialog;

import android.view.View;

final class RemindDialogListenerTwo implements View.OnClickListener {
	private final RemindDialog dialog;

	private RemindDialogListenerTwo(RemindDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.onLeftClick(view);
	}

	public static View.OnClickListener create(RemindDialog dialog) {
		return new RemindDialogListenerTwo(dialog);
	}
}
