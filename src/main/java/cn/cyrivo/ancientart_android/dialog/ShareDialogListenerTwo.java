/*
 * Forwards a click, with the clicked view, to the share dialog's onQzoneClick. The private
 * constructor leaves create as the only way to build one.
 */
package cn.cyrivo.ancientart_android.dialog;

import android.view.View;

final class ShareDialogListenerTwo implements View.OnClickListener {
	private final ShareDialog dialog;

	private ShareDialogListenerTwo(ShareDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.onQzoneClick(view);
	}

	public static View.OnClickListener create(ShareDialog dialog) {
		return new ShareDialogListenerTwo(dialog);
	}
}
