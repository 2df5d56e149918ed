/*
 * Passes each emitted value, uncast, to the held dialog's openPayOrderList. Create returns a new
 * instance on every call, and the final field keeps that dialog reachable while the action is
 * held.
 */
package cn.cyrivo.ancientart_android.ui;


import rx.functions.Action1;

final /* synthetic */ class OrderReminderSubscriber implements Action1 {
    private final OrderReminderDialog dialog;

    private OrderReminderSubscriber(OrderReminderDialog dialog) {
        this.dialog = dialog;
    }

    public static Action1 create(OrderReminderDialog dialog) {
        return new OrderReminderSubscriber(dialog);
    }

    private static Action1 newInstance(OrderReminderDialog dialog) {
        return new OrderReminderSubscriber(dialog);
    }

    @Override
    public void call(Object event) {
        this.dialog.openPayOrderList(event);
    }
}
