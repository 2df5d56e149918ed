/*
 * Checked-change listener that forwards every state change of a CompoundButton, with the button
 * and its checked value, to setChecked on one OrderNoticationDialog.
 */
package cn.cyrivo.ancientart_android.dialog;

import android.widget.CompoundButton;

final class OrderNotificationCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final OrderNoticationDialog dialog;

    private OrderNotificationCheckedListener(OrderNoticationDialog orderNoticationDialog) {
        this.dialog = orderNoticationDialog;
    }

    public static CompoundButton.OnCheckedChangeListener create(OrderNoticationDialog orderNoticationDialog) {
        return new OrderNotificationCheckedListener(orderNoticationDialog);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // isChecked is the button's new state after the change, not the state it had before.
        this.dialog.setChecked(compoundButton, isChecked);
    }
}
