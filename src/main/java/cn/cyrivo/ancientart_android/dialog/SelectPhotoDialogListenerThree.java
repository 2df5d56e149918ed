/*
 * Forwards a click, with the clicked view, to the select-photo dialog's onPhotoClick. The
 * constructor is private, so instances come only from create.
 */
package cn.cyrivo.ancientart_android.dialog;

import android.view.View;

final class SelectPhotoDialogListenerThree implements View.OnClickListener {
	private final SelectPhotoDialog dialog;

	private SelectPhotoDialogListenerThree(SelectPhotoDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.onPhotoClick(view);
	}

	public static View.OnClickListener create(SelectPhotoDialog dialog) {
		return new SelectPhotoDialogListenerThree(dialog);
	}
}
