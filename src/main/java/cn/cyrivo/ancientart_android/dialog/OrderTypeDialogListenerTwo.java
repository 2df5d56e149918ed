/*
 * Forwards a click, with the clicked view, to the order-type dialog's onFilterClick. The
 * constructor is private, so instances come only from create.
 */
package cn.cyrivo.ancientart_android.dialog;

import android.view.View;

final class OrderTypeDialogListenerTwo implements View.OnClickListener {
	private final OrderTypeDialog dialog;

	private OrderTypeDialogListenerTwo(OrderTypeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.onFilterClick(view);
	}

	public static View.OnClickListener create(OrderTypeDialog dialog) {
		return new OrderTypeDialogListenerTwo(dialog);
	}
}
