/*
 * Forwards a click, with the clicked view, to the permission dialog's onCancelClick. The
 * constructor is private, so instances come only from create.
 */
package cn.cyrivo.ancientart_android.dialog;

import android.view.View;

final class PermissionDialogListenerOne implements View.OnClickListener {
	private final PermissionDialog dialog;

	private PermissionDialogListenerOne(PermissionDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.onCancelClick(view);
	}

	public static View.OnClickListener create(PermissionDialog dialog) {
		return new PermissionDialogListenerOne(dialog);
	}
}
