/*
 * Adapts list item clicks for the select-IP dialog. Every argument of onItemClick, including the
 * adapter view, position and row id, is passed unchanged to the dialog's onItemClick.
 */
package cn.cyrivo.ancientart_android.dialog;

import android.view.View;
import android.widget.AdapterView;

final class SelectIpDialogItemListener implements AdapterView.OnItemClickListener {
	private final SelectIpDialog dialog;

	private SelectIpDialogItemListener(SelectIpDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		dialog.onItemClick(parent, view, position, id);
	}

	public static AdapterView.OnItemClickListener create(SelectIpDialog dialog) {
		return new SelectIpDialogItemListener(dialog);
	}
}
