/*
 * Forwards a click, with the clicked view, to the turn-to-pre dialog's onKnowClick. The private
 * constructor leaves create as the only way to build one.
 */
package cn.cyrivo.ancientart_android.dialog;

import android.view.View;

final class TurnToPreDialogListenerOne implements View.OnClickListener {
	private final TurnToPreDialog dialog;

	private TurnToPreDialogListenerOne(TurnToPreDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.onKnowClick(view);
	}

	public static View.OnClickListener create(TurnToPreDialog dialog) {
		return new TurnToPreDialogListenerOne(dialog);
	}
}
