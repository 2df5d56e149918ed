/*
 * Forwards a click to the popup's onCloseClick, which dismisses the window and then notifies
 * onClose. AgentPopupWindow attaches this listener to its OK text view.
 */
package cn.cyrivo.ancientart_android.dialog;

import android.view.View;

final class AgentPopupCancelListener implements View.OnClickListener {
	private final AgentPopupWindow popupWindow;

	private AgentPopupCancelListener(AgentPopupWindow popupWindow) {
		this.popupWindow = popupWindow;
	}

	@Override
	public void onClick(View view) {
		popupWindow.onCloseClick(view);
	}

	public static View.OnClickListener create(AgentPopupWindow popupWindow) {
		return new AgentPopupCancelListener(popupWindow);
	}
}
