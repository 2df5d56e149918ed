/*
 * Forwards each emitted value, uncast, to the held dialog's onCancelReminder. Every create call
 * gives a separate instance bound to that dialog, and because no cast is made, a value of any type
 * reaches the dialog.
 */
package cn.cyrivo.ancientart_android.ui;


import rx.functions.Action1;

final /* synthetic */ class OrderReminderRefreshSubscriber implements Action1 {
    private final OrderReminderDialog dialog;

    private OrderReminderRefreshSubscriber(OrderReminderDialog dialog) {
        this.dialog = dialog;
    }

    public static Action1 create(OrderReminderDialog dialog) {
        return new OrderReminderRefreshSubscriber(dialog);
    }

    private static Action1 newInstance(OrderReminderDialog dialog) {
        return new OrderReminderRefreshSubscriber(dialog);
    }

    @Override
    public void call(Object event) {
        this.dialog.onCancelReminder(event);
    }
}
