/*
 * Forwards each checked-state change of a compound button to the dialog's onCheckChanged, passing
 * the button and its new checked value. The private constructor leaves create as the only way to
 * build one.
 */
package cn.cyrivo.ancientart_android.dialog;

import android.widget.CompoundButton;

final class TurnToPreCheckedListener implements CompoundButton.OnCheckedChangeListener {
	private final TurnToPreDialog dialog;

	private TurnToPreCheckedListener(TurnToPreDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
		dialog.onCheckChanged(compoundButton, b);
	}

	public static CompoundButton.OnCheckedChangeListener create(TurnToPreDialog dialog) {
		return new TurnToPreCheckedListener(dialog);
	}
}
