/*
 * Click listener bound to one OrderNoticationDialog that sends each click, with its view, to that
 * dialog's onToggleClick and keeps no other state.
 */
package cn.cyrivo.ancientart_android.dialog;

import android.view.View;

final class OrderNotificationToggleClickListener implements View.OnClickListener {
    private final OrderNoticationDialog dialog;

    private OrderNotificationToggleClickListener(OrderNoticationDialog orderNoticationDialog) {
        this.dialog = orderNoticationDialog;
    }

    /**
     * This is the only way to build one, because the constructor is private.
     */
    public static View.OnClickListener create(OrderNoticationDialog orderNoticationDialog) {
        return new OrderNotificationToggleClickListener(orderNoticationDialog);
    }

    @Override
    public void onClick(View view) {
        this.dialog.onToggleClick(view);
    }
}
