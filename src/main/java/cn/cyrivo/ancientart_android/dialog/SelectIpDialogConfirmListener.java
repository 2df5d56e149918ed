/*
 * Holds an EditText and, on each click, hands it with the clicked view to the dialog's
 * onConfirmClick. The dialog therefore receives the field itself, not a copy of its text taken
 * when the listener was made.
 */
package cn.cyrivo.ancientart_android.dialog;

import android.view.View;
import android.widget.EditText;

final class SelectIpDialogConfirmListener implements View.OnClickListener {
	private final SelectIpDialog dialog;
	private final EditText ipEditText;

	private SelectIpDialogConfirmListener(SelectIpDialog dialog, EditText ipEditText) {
		this.dialog = dialog;
		this.ipEditText = ipEditText;
	}

	@Override
	public void onClick(View view) {
		dialog.onConfirmClick(ipEditText, view);
	}

	public static View.OnClickListener create(SelectIpDialog dialog, EditText ipEditText) {
		return new SelectIpDialogConfirmListener(dialog, ipEditText);
	}
}
