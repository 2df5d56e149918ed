/*
 * Forwards a click, with the clicked view, to the share dialog's onSmsClick. The private
 * constructor leaves create as the only way to build one.
 */
package cn.cyrivo.ancientart_android.dialog;

import android.view.View;

final class ShareDialogListenerOne implements View.OnClickListener {
	private final ShareDialog dialog;

	private ShareDialogListenerOne(ShareDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.onSmsClick(view);
	}

	public static View.OnClickListener create(ShareDialog dialog) {
		return new ShareDialogListenerOne(dialog);
	}
}
