/*
 * Relays every check-state change of a CompoundButton to CommitOrderActivity.onRedPacketToggled,
 * passing the button itself along with its new checked state.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import android.widget.CompoundButton;

final class CommitOrderCheckedListener
        implements CompoundButton.OnCheckedChangeListener {
    private final CommitOrderActivity activity;

    private CommitOrderCheckedListener(CommitOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        activity.onRedPacketToggled(compoundButton, isChecked);
    }

    /**
     * Returns the OnCheckedChangeListener interface type, so callers depend only on that interface
     * and never on this class.
     */
    public static CompoundButton.OnCheckedChangeListener create(CommitOrderActivity activity) {
        return new CommitOrderCheckedListener(activity);
    }
}
